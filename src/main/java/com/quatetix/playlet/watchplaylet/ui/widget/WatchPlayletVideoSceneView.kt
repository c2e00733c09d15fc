/*
 * Supplies the episode pager's page view: the inherited short-video scene builds its page through
 * createPageView, and this override returns a WatchPlayletVideoPageView in place of the base page
 * view.
 */
package com.quatetix.playlet.watchplaylet.ui.widget

import android.content.Context
import android.util.AttributeSet
import com.draledor.player.view.ui.video.ShortVideoPageView
import com.draledor.player.view.ui.video.ShortVideoSceneView

/**
 * The episode player's pager: a [WatchPlayletVideoPageView] in the refresh layout of the short-video
 * scene (the player turns pull-to-refresh and load-more off).
 */
class WatchPlayletVideoSceneView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ShortVideoSceneView(context, attrs, defStyleAttr) {

    override fun createPageView(context: Context): ShortVideoPageView = WatchPlayletVideoPageView(context)
}
