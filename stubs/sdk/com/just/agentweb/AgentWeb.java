// Stand-in for AgentWeb (com.just.agentweb, io.github.justson:agentweb-core; not served on Maven
// Central): the builder the app's web pages call. It puts an android WebView (or the one a
// IWebLayout gives) into the given parent with a thin progress indicator, loads the url with the
// extra headers given for its origin, shows an error page over a failed main frame (a tap on it
// reloads), steps back through the page history, and hands links of other schemes to the app that
// handles them, asking first (ASK), at once (DERECT) or never (DISALLOW).
package com.just.agentweb;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.Map;

/**
 * Keeps every builder setting in one AgentWeb that AgentBuilder, IndicatorBuilder and
 * CommonBuilder fill in turn. ready() builds the views, and does nothing while a WebView exists.
 * The package's client classes then call onProgress, onPageStarted, onPageFinished,
 * onMainFrameError and overrideUrl. The last four share the mainFrameFailed flag and the error
 * view, which is inflated on the first failure and reused after.
 */
public final class AgentWeb {

    /** How strictly Java objects added to the page through AgentWeb are checked (the app adds none). */
    public enum SecurityType {
        DEFAULT_CHECK, STRICT_CHECK
    }

    private final Activity activity;
    private ViewGroup parent;
    private ViewGroup.LayoutParams parentLayoutParams;
    private Integer indicatorColor;
    private WebChromeClient webChromeClient;
    private WebViewClient webViewClient;
    private int errorLayout = R.layout.agentweb_error_page;
    private int errorClickId = -1;
    private IWebLayout<?, ?> webLayout;
    private DefaultWebClient.OpenOtherPageWays openOtherPageWays = DefaultWebClient.OpenOtherPageWays.ASK;
    private boolean interceptUnknownUrl;
    private final Map<String, Map<String, String>> headers = new HashMap<>();

    private WebView webView;
    private ProgressBar indicator;
    private View errorView;
    private FrameLayout webParent;
    private boolean mainFrameFailed;

    private AgentWeb(Activity activity) {
        this.activity = activity;
    }

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(new AgentWeb(activity));
    }

    public WebCreator getWebCreator() {
        return () -> webView;
    }

    /** Goes one page back; false when there is no page to go back to. */
    public boolean back() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    public void destroy() {
        if (webView == null) return;
        webView.stopLoading();
        if (webParent != null && webParent.getParent() instanceof ViewGroup) {
            ((ViewGroup) webParent.getParent()).removeView(webParent);
        }
        webView.destroy();
        webView = null;
    }

    void ready() {
        if (webView != null) return;
        View content;
        if (webLayout != null) {
            webView = webLayout.getWebView();
            content = webLayout.getLayout();
        } else {
            webView = new WebView(activity);
            content = webView;
        }
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webParent = new FrameLayout(activity);
        webParent.addView(content, new FrameLayout.LayoutParams(-1, -1));
        if (indicatorColor != null) {
            indicator = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
            indicator.setMax(100);
            indicator.setProgressTintList(ColorStateList.valueOf(indicatorColor));
            indicator.setVisibility(View.GONE);
            int height = Math.round(3 * activity.getResources().getDisplayMetrics().density);
            webParent.addView(indicator, new FrameLayout.LayoutParams(-1, height, Gravity.TOP));
        }
        parent.addView(webParent, parentLayoutParams);
        if (webChromeClient == null) webChromeClient = new WebChromeClient();
        if (webViewClient == null) webViewClient = new WebViewClient();
        webChromeClient.agentWeb = this;
        webViewClient.agentWeb = this;
        webView.setWebChromeClient(webChromeClient);
        webView.setWebViewClient(webViewClient);
    }

    AgentWeb go(String url) {
        ready();
        if (TextUtils.isEmpty(url)) return this;
        Map<String, String> extra = headers.get(origin(url));
        if (extra == null || extra.isEmpty()) {
            webView.loadUrl(url);
        } else {
            webView.loadUrl(url, extra);
        }
        return this;
    }

    private static String origin(String url) {
        if (url == null) return null;
        Uri uri = Uri.parse(url);
        return uri.getScheme() + "://" + uri.getAuthority();
    }

    void onProgress(int progress) {
        if (indicator == null) return;
        indicator.setProgress(progress);
        indicator.setVisibility(progress < 100 ? View.VISIBLE : View.GONE);
    }

    void onPageStarted() {
        mainFrameFailed = false;
    }

    void onPageFinished() {
        if (!mainFrameFailed && errorView != null) errorView.setVisibility(View.GONE);
    }

    void onMainFrameError() {
        mainFrameFailed = true;
        if (webParent == null) return;
        if (errorView == null) {
            errorView = LayoutInflater.from(activity).inflate(errorLayout, webParent, false);
            webParent.addView(errorView);
            View clickView = errorClickId == -1 ? errorView : errorView.findViewById(errorClickId);
            if (clickView != null) {
                clickView.setOnClickListener(v -> {
                    errorView.setVisibility(View.GONE);
                    if (webView != null) webView.reload();
                });
            }
        }
        errorView.setVisibility(View.VISIBLE);
    }

    /** True when the url is not for the WebView: handed to another app, or dropped. */
    boolean overrideUrl(String url) {
        if (url == null || url.startsWith("http://") || url.startsWith("https://")) return false;
        Intent intent;
        try {
            intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
        } catch (URISyntaxException e) {
            return interceptUnknownUrl;
        }
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.setComponent(null);
        if (activity.getPackageManager().resolveActivity(intent, 0) == null) return interceptUnknownUrl;
        switch (openOtherPageWays) {
            case DERECT:
                activity.startActivity(intent);
                break;
            case ASK:
                CharSequence appName = activity.getApplicationInfo().loadLabel(activity.getPackageManager());
                new AlertDialog.Builder(activity)
                        .setMessage(activity.getString(R.string.agentweb_leave_app_and_go_other_page, appName))
                        .setPositiveButton(android.R.string.ok, (d, w) -> activity.startActivity(intent))
                        .setNegativeButton(android.R.string.cancel, null)
                        .show();
                break;
            default:
                break;
        }
        return true;
    }

    public static final class AgentBuilder {
        private final AgentWeb agentWeb;

        AgentBuilder(AgentWeb agentWeb) {
            this.agentWeb = agentWeb;
        }

        public IndicatorBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            agentWeb.parent = parent;
            agentWeb.parentLayoutParams = layoutParams;
            return new IndicatorBuilder(agentWeb);
        }
    }

    public static final class IndicatorBuilder {
        private final AgentWeb agentWeb;

        IndicatorBuilder(AgentWeb agentWeb) {
            this.agentWeb = agentWeb;
        }

        public CommonBuilder useDefaultIndicator(int color) {
            agentWeb.indicatorColor = color;
            return new CommonBuilder(agentWeb);
        }
    }

    public static final class CommonBuilder {
        private final AgentWeb agentWeb;

        CommonBuilder(AgentWeb agentWeb) {
            this.agentWeb = agentWeb;
        }

        public CommonBuilder setWebChromeClient(WebChromeClient webChromeClient) {
            agentWeb.webChromeClient = webChromeClient;
            return this;
        }

        public CommonBuilder setWebViewClient(WebViewClient webViewClient) {
            agentWeb.webViewClient = webViewClient;
            return this;
        }

        public CommonBuilder setMainFrameErrorView(int layoutRes, int clickViewId) {
            agentWeb.errorLayout = layoutRes;
            agentWeb.errorClickId = clickViewId;
            return this;
        }

        /**
         * The type is dropped in this stub, while the library's builder stores it.
         */
        public CommonBuilder setSecurityType(SecurityType type) {
            return this;
        }

        public CommonBuilder setWebLayout(IWebLayout<?, ?> webLayout) {
            agentWeb.webLayout = webLayout;
            return this;
        }

        public CommonBuilder setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays ways) {
            agentWeb.openOtherPageWays = ways;
            return this;
        }

        public CommonBuilder interceptUnkownUrl() {
            agentWeb.interceptUnknownUrl = true;
            return this;
        }

        /** Headers sent with the pages loaded from the origin (scheme and host) of baseUrl. */
        public CommonBuilder additionalHttpHeader(String baseUrl, Map<String, String> headers) {
            agentWeb.headers.put(origin(baseUrl), headers);
            return this;
        }

        public PreAgentWeb createAgentWeb() {
            return new PreAgentWeb(agentWeb);
        }
    }
}
