/*
 * Inflates common_loading_layer and listens to the bound controller's events to switch the spinner
 * on or off. On unbind it stops listening and dismisses itself.
 */
package com.quatetix.playlet.common.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bytedance.playerkit.player.playback.PlaybackController
import com.bytedance.playerkit.utils.event.Dispatcher
import com.draledor.common.R
import com.draledor.player.view.ui.layer.base.BaseVideoLayer

/**
 * The loading layer of the video pages: a spinner from the prepare until the first frame, and
 * again while the player buffers.
 */
class CommonVideoLayer : BaseVideoLayer() {

    /**
     * Any other event code leaves the spinner as it is.
     */
    private val playerEventListener = Dispatcher.EventListener { event ->
        when (event.code()) {
            // preparing, buffering start
            2002, 3007 -> showLoading(true)
            // rendering start, buffering end, paused, released, completed, error
            3004, 3008, 2005, 2007, 2008, 2009 -> showLoading(false)
        }
    }

    override fun tag(): String = LOADING_LAYER_TAG

    override fun createView(parent: ViewGroup): View =
        LayoutInflater.from(parent.context).inflate(R.layout.common_loading_layer, parent, false)

    override fun onBindPlaybackController(controller: PlaybackController) {
        // The same listener object is added here and removed on unbind, so the removal finds it.
        controller.addPlaybackListener(playerEventListener)
    }

    override fun onUnbindPlaybackController(controller: PlaybackController) {
        controller.removePlaybackListener(playerEventListener)
        // Dismissing on unbind keeps the spinner from staying on a page whose controller is gone.
        dismiss()
    }
}
