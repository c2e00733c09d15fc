/*
 * Overlays an error view on the player and turns its playback events into calls to the owner, but
 * only while a controller is bound. Event 2009 shows the view and, the first time only, calls the
 * reset listener; event 2004 hides it and re-arms that reset. So two 2009s in a row call the reset
 * once, and a 2009 after a 2004 calls it again. Listeners that were never set are skipped, and the
 * events then only show and hide the view.
 */
package com.quatetix.playlet.browsing.layer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bytedance.playerkit.player.playback.PlaybackController
import com.bytedance.playerkit.utils.event.Dispatcher
import com.draledor.common.R as CommonR
import com.draledor.player.view.ui.layer.base.BaseVideoLayer
import com.quatetix.playlet.browsing.R
import viewext.throttleClick

/**
 * Shown when the player fails. The first failure after a start resets the playback (the owner
 * fetches the episode again, its link may have expired); the retry button asks for a retry.
 */
class PlayErrorLayer : BaseVideoLayer() {

    private var playbackResetListener: (() -> Unit)? = null
    private var retryListener: (() -> Unit)? = null
    /** A reset was asked for since the last start, so another failure only shows the retry. */
    private var resetAsked = false

    private val playerEventListener = Dispatcher.EventListener { event ->
        when (event.code()) {
            2004 -> {
                resetAsked = false
                dismiss()
            }

            2009 -> {
                show()
                if (!resetAsked) {
                    resetAsked = true
                    playbackResetListener?.invoke()
                }
            }
        }
    }

    override fun tag(): String = "play_error"

    override fun createView(parent: ViewGroup): View {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.browsing_play_error_layer, parent, false)
        // Retry hides the view and calls the retry listener without clearing resetAsked, so a
        // failure before the next 2004 only shows the view again.
        view.findViewById<View>(CommonR.id.tv_retry).throttleClick {
            dismiss()
            retryListener?.invoke()
        }
        return view
    }

    fun setPlaybackResetListener(listener: () -> Unit) {
        playbackResetListener = listener
    }

    fun setRetryListener(listener: () -> Unit) {
        retryListener = listener
    }

    override fun onBindPlaybackController(controller: PlaybackController) {
        controller.addPlaybackListener(playerEventListener)
    }

    override fun onUnbindPlaybackController(controller: PlaybackController) {
        controller.removePlaybackListener(playerEventListener)
        dismiss()
    }
}
