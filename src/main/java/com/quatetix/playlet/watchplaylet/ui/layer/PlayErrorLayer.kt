/*
 * Overlays an error view on a player and reports to its owner through two optional callbacks.
 * Binding a controller attaches the event listener and unbinding detaches it. While attached, the
 * error event shows the layer and the started event hides it. The owner sets its callbacks with
 * setOnErrorShown and setOnRetry. Until they are set, events only show or hide the layer.
 */
package com.quatetix.playlet.watchplaylet.ui.layer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bytedance.playerkit.player.playback.PlaybackController
import com.bytedance.playerkit.utils.event.Dispatcher
import com.draledor.common.R as CommonR
import com.draledor.player.view.ui.layer.base.BaseVideoLayer
import com.quatetix.playlet.watchplaylet.R
import viewext.throttleClick

/**
 * Shown over an episode whose playback failed: the owner hears that it is shown (playback counts as
 * paused by an error) and, from its retry button, that the user wants the episode again.
 */
class PlayErrorLayer : BaseVideoLayer() {

    private var onErrorShown: (() -> Unit)? = null
    private var onRetry: (() -> Unit)? = null

    /**
     * Any other event code is ignored, so a retry that fails again simply shows the same layer
     * again.
     */
    private val playerEventListener = Dispatcher.EventListener { event ->
        when (event.code()) {
            // started
            2004 -> dismiss()
            // error
            2009 -> {
                show()
                onErrorShown?.invoke()
            }
        }
    }

    override fun tag(): String = "play_error"

    override fun createView(parent: ViewGroup): View {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.watchplaylet_play_error_layer, parent, false)
        view.findViewById<View>(CommonR.id.tv_retry).throttleClick {
            // Dismissed before the owner's callback runs, so an error raised during the retry
            // shows the layer again instead of being hidden right after.
            dismiss()
            onRetry?.invoke()
        }
        return view
    }

    fun setOnErrorShown(listener: () -> Unit) {
        onErrorShown = listener
    }

    fun setOnRetry(listener: () -> Unit) {
        onRetry = listener
    }

    override fun onBindPlaybackController(controller: PlaybackController) {
        controller.addPlaybackListener(playerEventListener)
    }

    override fun onUnbindPlaybackController(controller: PlaybackController) {
        controller.removePlaybackListener(playerEventListener)
        // Hidden on unbind as well, because without the listener no started event could dismiss it
        // later.
        dismiss()
    }
}
