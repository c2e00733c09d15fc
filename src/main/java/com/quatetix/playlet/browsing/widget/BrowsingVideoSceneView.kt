/*
 * Reuses the shared short-video scene and changes only which page view it builds; @JvmOverloads
 * gives the three View constructors, so the scene can be inflated from layout XML.
 */
package com.quatetix.playlet.browsing.widget

import android.content.Context
import android.util.AttributeSet
import com.draledor.player.view.ui.video.ShortVideoPageView
import com.draledor.player.view.ui.video.ShortVideoSceneView

/**
 * The For You feed: a [BrowsingVideoPageView] with pull-to-refresh and load-more.
 */
class BrowsingVideoSceneView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ShortVideoSceneView(context, attrs, defStyleAttr) {

    override fun createPageView(context: Context): ShortVideoPageView = BrowsingVideoPageView(context)
}
