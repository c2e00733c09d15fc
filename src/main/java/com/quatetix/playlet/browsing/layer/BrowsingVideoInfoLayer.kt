/*
 * Drives the overlay drawn over a For You video. It inflates the layout, wires taps, drags and the
 * seek bar, and follows the player through the controller's events. Episode data arrives through
 * bindVideoItem and the bind* updates, and refreshEpisodeInfo shows it once both the episode and
 * the view exist, in whichever order they arrive. On start the player events show the layer and
 * apply a saved resume position, on progress they move the seek bar, and on release they report
 * the episode's end and hide the layer. A CountDownTimer decides when the controls hide.
 */
package com.quatetix.playlet.browsing.layer

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.CountDownTimer
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.Surface
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.CheckBox
import android.widget.SeekBar
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.bytedance.applog.tracker.Tracker
import com.bytedance.playerkit.player.event.InfoProgressUpdate
import com.bytedance.playerkit.player.playback.PlaybackController
import com.bytedance.playerkit.player.playback.VideoView
import com.bytedance.playerkit.utils.event.Dispatcher
import com.bytedance.playerkit.utils.event.Event
import com.draledor.player.view.bean.VideoItem
import com.draledor.player.view.ui.layer.base.BaseVideoLayer
import com.quatetix.playlet.browsing.R
import com.quatetix.playlet.browsing.databinding.BrowsingVideoInfoLayerLayoutBinding
import com.quatetix.playlet.browsing.model.bean.EpisodeBean
import com.quatetix.playlet.browsing.model.bean.RecommendVideoItem
import viewext.throttleClick
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import kotlin.math.abs

/**
 * The For You page's overlay: book name and intro, like, My List, episodes, share and watch-now
 * buttons, play/pause and the seek bar. The controls hide 4 s after the last touch while playing; a
 * tap on the video brings them back with the pause button.
 */
class BrowsingVideoInfoLayer : BaseVideoLayer() {

    /**
     * Null until createView runs. Every view access uses ?., so calls made earlier do nothing.
     */
    private var binding: BrowsingVideoInfoLayerLayoutBinding? = null
    /**
     * Read when the view is created, when the episode's end is reported, and on a tap to check its
     * URL.
     */
    private var episode: EpisodeBean? = null

    private var backListener: View.OnClickListener? = null
    private var pauseListener: View.OnClickListener? = null
    private var favouriteListener: View.OnClickListener? = null
    private var collectListener: View.OnClickListener? = null
    private var episodesListener: View.OnClickListener? = null
    private var shareListener: View.OnClickListener? = null
    private var moreListener: View.OnClickListener? = null
    private var playStateListener: ((Boolean) -> Unit)? = null
    private var episodeEndCallback: ((Int, Int, Int, Long) -> Unit)? = null
    private var progressListener: ((Long) -> Unit)? = null
    private var expiredUrlCallback: (() -> Unit)? = null

    /**
     * The latest position from progress events, in ms. It is reported when the episode ends and
     * then zeroed.
     */
    private var lastPosition: Long = 0
    /** Where a reloaded episode goes on from; applied once, on its first start. */
    private var watchDuration: Long = 0
    /**
     * Set by the seek bar's tracking callbacks; while it is true, updateProgressBar returns early.
     */
    private var seeking = false
    /**
     * True once a touch has moved more than 10 px sideways. While it is set, the hide timer keeps
     * the controls up.
     */
    private var dragging = false
    /**
     * The x of the last ACTION_DOWN, which is the origin for the 10 px drag threshold.
     */
    private var touchDownX = 0f

    /**
     * Always one digit after the point, such as 1.4 or 0.5.
     */
    private val decimalFormat = DecimalFormat("#0.0")

    /**
     * Runs for 4000 ms with one-second ticks that do nothing; only onFinish acts. To restart it,
     * cancel and then start, as resetHideTimer does.
     */
    private val autoHideTimer = object : CountDownTimer(4000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
        }

        override fun onFinish() {
            val player = player() ?: return
            // Hides the controls only while playing and not dragging. When paused or mid-drag, the
            // controls stay shown.
            if (!dragging && player.isPlaying) hideControls() else showControls()
        }
    }

    /** Horizontal drags on the touched view move the seek bar; taps pass through. */
    private val touchListener = View.OnTouchListener { v, event ->
        var handled = false
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                touchDownX = event.x
                dragging = false
            }

            // A drag starts once the finger is more than 10 px from where it went down. With a
            // down at x 100, a move to 105 is ignored, while a move to 112 starts the drag and
            // every later move goes to the seek bar.
            MotionEvent.ACTION_MOVE -> if (dragging || abs(event.x - touchDownX) > 10) {
                dragging = true
                handled = forwardToSeekBar(v, event)
            }

            // Only a drag's release reaches the seek bar; a plain tap's up is left to the view.
            MotionEvent.ACTION_UP -> if (dragging) {
                dragging = false
                handled = forwardToSeekBar(v, event)
            }
        }
        // Returns false for the down and for short moves, so the view's own touch handling still
        // runs.
        handled
    }

    /**
     * A single instance, so the same object is both added to and removed from the controller.
     */
    private val playerEventListener = Dispatcher.EventListener { event -> onPlayerEvent(event) }

    private fun forwardToSeekBar(v: View, event: MotionEvent): Boolean {
        // Converts the event from the touched view's coordinates to its parent's by adding v.x. A
        // touch at x 100 on a view placed at x 40 reaches the seek bar as 140, and y is not
        // shifted.
        val shifted = MotionEvent.obtain(
            event.downTime, event.eventTime, event.action, event.x + v.x, event.y, event.metaState
        )
        val handled = binding?.seekBar?.onTouchEvent(shifted) == true
        shifted.recycle()
        return handled
    }

    override fun tag(): String = "browsing_video_info_layer"

    override fun createView(parent: ViewGroup): View? {
        val layerBinding: BrowsingVideoInfoLayerLayoutBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), R.layout.browsing_video_info_layer_layout, parent, false
        )
        binding = layerBinding
        // Each click reads its listener field at click time, so setters called after this point
        // still take effect.
        bindClickListeners(layerBinding)
        // Fills the new views when bindVideoItem ran before the view existed.
        refreshEpisodeInfo()
        return layerBinding.root
    }

    private fun bindClickListeners(viewBinding: BrowsingVideoInfoLayerLayoutBinding) {
        viewBinding.controlPanel.setOnTouchListener(touchListener)
        val gestureDetector = GestureDetector(viewBinding.root.context, object : GestureDetector.SimpleOnGestureListener() {
            // Without a playback (no URL yet) the tap goes on to the video view.
            override fun onDown(e: MotionEvent): Boolean = player()?.isInPlaybackState == true

            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                // Any confirmed tap restarts the countdown, even when there is no player.
                resetHideTimer()
                val player = player() ?: return false
                // While paused, a tap changes nothing but the countdown. While playing, it toggles
                // the controls by infoLayout's visibility: visible ones hide with the timer
                // cancelled, and hidden ones return with the pause button.
                if (player.isPlaying) {
                    if (viewBinding.infoLayout.visibility == VISIBLE) {
                        autoHideTimer.cancel()
                        hideControls()
                        viewBinding.playImage.visibility = GONE
                    } else {
                        showControls()
                        viewBinding.playImage.visibility = GONE
                        viewBinding.pauseImage.visibility = VISIBLE
                    }
                }
                return true
            }
        })
        viewBinding.root.setOnTouchListener { _, event -> gestureDetector.onTouchEvent(event) }
        viewBinding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {}

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                // Progress events leave the thumb alone while the finger is on it.
                seeking = true
                // These drawables mark the drag in progress; onStopTrackingTouch puts the normal
                // ones back.
                seekBar.thumb = ContextCompat.getDrawable(seekBar.context, R.drawable.playlet_seekbar_thumb_tracking)
                seekBar.progressDrawable =
                    ContextCompat.getDrawable(seekBar.context, R.drawable.playlet_seekbar_progress_style_tracking)
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                Tracker.onStopTrackingTouch(seekBar)
                seekBar.thumb = ContextCompat.getDrawable(seekBar.context, R.drawable.playlet_seekbar_thumb_normal)
                seekBar.progressDrawable =
                    ContextCompat.getDrawable(seekBar.context, R.drawable.playlet_seekbar_progress_style_normal)
                // Cleared before the seek, so the next progress event can move the thumb from the
                // new position.
                seeking = false
                val player = player() ?: return
                // start comes before seekTo, so a paused video resumes at the dragged-to position.
                // Outside a playback state, the drag leaves the player untouched.
                if (player.isInPlaybackState) {
                    player.start()
                    player.seekTo(seekBar.progress.toLong())
                    viewBinding.playImage.visibility = GONE
                }
                resetHideTimer()
            }
        })
        viewBinding.backButton.throttleClick { backListener?.onClick(it) }
        viewBinding.pauseImage.throttleClick {
            // Shows the play button so the next tap can resume; the caller's listener runs after
            // the pause.
            player()?.pause()
            it.visibility = GONE
            viewBinding.playImage.visibility = VISIBLE
            pauseListener?.onClick(it)
        }
        viewBinding.playImage.throttleClick {
            // Resuming restarts the countdown, so the controls hide again 4 s into playback.
            player()?.start()
            it.visibility = GONE
            resetHideTimer()
        }
        viewBinding.favouriteCheckBox.throttleClick {
            favouriteListener?.onClick(it)
            resetHideTimer()
        }
        viewBinding.collectCheckBox.throttleClick {
            collectListener?.onClick(it)
            resetHideTimer()
        }
        viewBinding.listLayout.throttleClick {
            episodesListener?.onClick(it)
            resetHideTimer()
        }
        viewBinding.shareButton.throttleClick {
            shareListener?.onClick(it)
            resetHideTimer()
        }
        // Unlike the other buttons, watch-now leaves the countdown alone.
        viewBinding.watchNowButton.throttleClick { moreListener?.onClick(it) }
    }

    /** Does nothing until an episode is bound; then fills the views and starts the hide countdown. */
    private fun refreshEpisodeInfo() {
        val bean = episode ?: return
        val viewBinding = binding ?: return
        // Makes the root visible whatever state the previous episode left it in.
        viewBinding.root.visibility = VISIBLE
        viewBinding.favouriteCheckBox.isChecked = bean.hasLike
        viewBinding.collectCheckBox.isChecked = bean.hasCollected
        viewBinding.favouriteCountText.text = formatCount(bean.like)
        viewBinding.collectCountText.text = formatCount(bean.collect)
        viewBinding.shareCountText.text = formatCount(bean.share)
        viewBinding.bookNameText.text = bean.bookInfo.bookName
        viewBinding.bookIntroText.text = bean.bookInfo.intro
        autoHideTimer.cancel()
        autoHideTimer.start()
    }

    /**
     * The item must be a RecommendVideoItem. Its resume position moves into this layer and is
     * zeroed on the item, so it is applied once.
     */
    fun bindVideoItem(videoItem: VideoItem) {
        // Any other item type throws ClassCastException here.
        val item = videoItem as RecommendVideoItem
        watchDuration = item.watchDuration
        item.watchDuration = 0
        episode = item.item
        refreshEpisodeInfo()
    }

    fun bindCollectCount(videoItem: VideoItem) {
        // bindVideoItem has already refreshed every view from the item. The next lines set the
        // collect box and count again, and a null bean would show them as unchecked and "0".
        bindVideoItem(videoItem)
        val bean = (videoItem as? RecommendVideoItem)?.item
        binding?.collectCheckBox?.isChecked = bean?.hasCollected ?: false
        binding?.collectCountText?.text = formatCount(bean?.collect)
    }

    fun bindLikeState(videoItem: VideoItem) {
        bindVideoItem(videoItem)
        val bean = (videoItem as? RecommendVideoItem)?.item
        binding?.let {
            it.favouriteCheckBox.isChecked = bean?.hasLike ?: false
            it.favouriteCountText.text = formatCount(bean?.like)
            // The pop plays only when the episode ends up liked.
            if (it.favouriteCheckBox.isChecked) playScaleAnimation(it.favouriteCheckBox)
        }
    }

    fun bindShareCount(videoItem: VideoItem) {
        bindVideoItem(videoItem)
        binding?.shareCountText?.text = formatCount((videoItem as? RecommendVideoItem)?.item?.share)
    }

    fun attachTouchListener(touchView: View) {
        // forwardToSeekBar adds this view's x, so drags on it map onto the seek bar by the view's
        // offset.
        touchView.setOnTouchListener(touchListener)
    }

    fun setBackListener(listener: View.OnClickListener) {
        backListener = listener
    }

    fun setPauseListener(listener: View.OnClickListener) {
        pauseListener = listener
    }

    fun setFavouriteListener(listener: View.OnClickListener) {
        favouriteListener = listener
    }

    fun setCollectListener(listener: View.OnClickListener) {
        collectListener = listener
    }

    fun setEpisodesListener(listener: View.OnClickListener) {
        episodesListener = listener
    }

    fun setShareListener(listener: View.OnClickListener) {
        shareListener = listener
    }

    fun setMoreListener(listener: View.OnClickListener) {
        moreListener = listener
    }

    fun setPlayStateListener(listener: ((Boolean) -> Unit)?) {
        playStateListener = listener
    }

    /** Called when the episode's player is released, with book id, chapter id, chapter order and the last position (ms). */
    fun setEpisodeEndCallback(callback: ((Int, Int, Int, Long) -> Unit)?) {
        episodeEndCallback = callback
    }

    fun setProgressListener(listener: ((Long) -> Unit)?) {
        progressListener = listener
    }

    /** Called when the video is tapped while the episode has no play URL. */
    fun setExpiredUrlCallback(callback: (() -> Unit)?) {
        expiredUrlCallback = callback
    }

    /** Starts the 4 s countdown to hiding the controls again. */
    fun resetHideTimer() {
        autoHideTimer.cancel()
        autoHideTimer.start()
    }

    override fun onBindPlaybackController(controller: PlaybackController) {
        // Adding on bind and removing on unbind means the layer only hears the controller it
        // belongs to.
        controller.addPlaybackListener(playerEventListener)
    }

    override fun onUnbindPlaybackController(controller: PlaybackController) {
        controller.removePlaybackListener(playerEventListener)
        // The layer also hides when the controller leaves it.
        dismiss()
    }

    private fun onPlayerEvent(event: Event) {
        when (event.code()) {
            // Event 3004 only hides the shared loading layer.
            3004 -> showLoading(false)

            // On 2004 the layer and its controls appear, the bar jumps to the player's position,
            // and the play-state listener gets true.
            2004 -> {
                show()
                binding?.controlPanel?.visibility = VISIBLE
                binding?.seekBar?.visibility = VISIBLE
                syncProgress()
                playStateListener?.invoke(true)
                val player = player() ?: return
                // A saved position is applied once. With 30000 saved, this event seeks to 30000
                // ms, and zeroing the field stops later events from seeking back.
                if (watchDuration > 0) {
                    player.seekTo(watchDuration)
                    watchDuration = 0
                }
            }

            3012 -> {
                // Event 3012 carries an InfoProgressUpdate with the position and duration in ms.
                val update = event.cast(InfoProgressUpdate::class.java)
                lastPosition = update.currentPosition
                // The caller hears every position, even mid-seek; only the bar is held still while
                // seeking.
                progressListener?.invoke(lastPosition)
                updateProgressBar(update.currentPosition, update.duration)
            }

            2007 -> {
                // On 2007 the play-state listener gets false and both the play and pause buttons
                // hide.
                playStateListener?.invoke(false)
                binding?.playImage?.visibility = GONE
                binding?.pauseImage?.visibility = GONE
                // Reports the episode that ends here, before its position is cleared.
                episode?.let {
                    episodeEndCallback?.invoke(
                        it.bookInfo.bookId, it.chapterInfo.chapterId, it.chapterInfo.chapterOrder ?: 0, lastPosition
                    )
                }
                // Zeroing the position and the bar leaves nothing of this episode for the next one
                // bound here.
                lastPosition = 0
                updateProgressBar(0, 0)
                dismiss()
            }

            2008 -> {
                // On 2008, the code that ShortVideoPageView names COMPLETED, the bar shows the
                // final position, and a looping player keeps the layer up.
                syncProgress()
                if (player()?.isLooping == false) dismiss()
            }

            2009 -> {
                // On 2009 the caller is told position 0 and the layer hides.
                progressListener?.invoke(0)
                dismiss()
            }
        }
    }

    private fun syncProgress() {
        val player = player() ?: return
        // Outside a playback state, the player's position and duration are not read, so the bar
        // keeps its values.
        if (player.isInPlaybackState) updateProgressBar(player.currentPosition, player.duration)
    }

    private fun updateProgressBar(current: Long, total: Long) {
        if (seeking) return
        // max is set before progress so the progress is not clamped to the old max. For example,
        // 90000 ms of a 120000 ms video sets max to 120000 and then progress to 90000.
        binding?.seekBar?.max = total.toInt()
        binding?.seekBar?.progress = current.toInt()
    }

    /**
     * Leaves the play and pause buttons as they are; the tap handler sets those.
     */
    fun showControls() {
        binding?.let {
            it.favouriteLayout.visibility = VISIBLE
            it.collectLayout.visibility = VISIBLE
            it.listLayout.visibility = VISIBLE
            it.shareLayout.visibility = VISIBLE
            it.infoLayout.visibility = VISIBLE
        }
    }

    /** Also hides the pause button, which showControls leaves alone. */
    fun hideControls() {
        binding?.let {
            it.pauseImage.visibility = GONE
            it.favouriteLayout.visibility = GONE
            it.collectLayout.visibility = GONE
            it.listLayout.visibility = GONE
            it.shareLayout.visibility = GONE
            it.infoLayout.visibility = GONE
        }
    }

    private fun playScaleAnimation(view: CheckBox) {
        // Scales to 1.5 times and back on both axes over 300 ms at constant speed.
        val scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1.0f, 1.5f, 1.0f)
        val scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1.0f, 1.5f, 1.0f)
        AnimatorSet().apply {
            interpolator = LinearInterpolator()
            duration = 300
            playTogether(scaleX, scaleY)
            start()
        }
    }

    /** null gives "0"; from 1,000 on one decimal with K, from 1,000,000 with M (1,250 → "1.2K"). */
    private fun formatCount(count: Int?): String {
        if (count == null) return "0"
        return when {
            // 1,350 divided by 1000 is 1.35, which rounds HALF_EVEN to 1.4, giving "1.4K". 999,950
            // becomes 999.95, which rounds to 1000.0 and shows as "1000.0K" because the M branch
            // starts at 1,000,000.
            count < 1000 -> count.toString()
            count < 1000000 -> decimalFormat.format(BigDecimal(count).divide(BigDecimal(1000), 1, RoundingMode.HALF_EVEN)) + "K"
            else -> decimalFormat.format(BigDecimal(count).divide(BigDecimal(1000000), 1, RoundingMode.HALF_EVEN)) + "M"
        }
    }

    /** Shows the overlay as soon as the page is on screen, before any playback. */
    override fun onSurfaceAvailable(surface: Surface?, width: Int, height: Int) {
        super.onSurfaceAvailable(surface, width, height)
        // Once a player exists, showing is left to the player events.
        if (player() == null) show()
    }

    override fun onSurfaceDestroy(surface: Surface?) {
        super.onSurfaceDestroy(surface)
        // Stops the countdown so it cannot toggle the controls after the surface is gone.
        autoHideTimer.cancel()
    }

    override fun onVideoViewClick(videoView: VideoView?) {
        super.onVideoViewClick(videoView)
        // A null URL and an empty one both count as missing; the base class handles the click
        // first.
        if (episode?.url.isNullOrEmpty()) expiredUrlCallback?.invoke()
    }
}
