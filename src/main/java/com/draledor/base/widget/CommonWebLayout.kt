/*
 * Gives AgentWeb a FrameLayout container holding one WebView; both are created once per instance,
 * and the getters always return those same objects.
 */
package com.draledor.base.widget

import android.app.Activity
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import com.just.agentweb.IWebLayout

/**
 * The web pages' container for AgentWeb: a WebView filling a FrameLayout.
 */
class CommonWebLayout(activity: Activity) : IWebLayout<WebView, FrameLayout> {

    private val layout = FrameLayout(activity)

    private val webView = WebView(activity)

    init {
        // Both -1 values are MATCH_PARENT, so the WebView fills the whole frame.
        layout.addView(webView, ViewGroup.LayoutParams(-1, -1))
    }

    override fun getLayout(): FrameLayout = layout

    override fun getWebView(): WebView = webView
}
