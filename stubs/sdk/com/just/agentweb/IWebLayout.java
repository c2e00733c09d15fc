// Stand-in for AgentWeb's IWebLayout (com.just.agentweb, not served on Maven Central): a view
// holding the WebView that AgentWeb puts into the page instead of a bare one.
package com.just.agentweb;

import android.view.ViewGroup;
import android.webkit.WebView;

public interface IWebLayout<T extends WebView, V extends ViewGroup> {
    V getLayout();

    T getWebView();
}
