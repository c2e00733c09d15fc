/*
 * Draws the overlay on top of a playing episode: the title and episode label, like, collect and
 * share counts, play and pause icons, a seek bar, a speed label and an ad-unlock panel. The host
 * wires behaviour through the set…Listener methods. It supplies data through bindVideoItem and the
 * sync… methods, which store the episode and refresh the views. Player events reach onPlayerEvent
 * through playerEventListener, which moves the seek bar, resumes at a saved position, shows a tip
 * near the end of the last video and reports the final position on release. A four-second timer
 * hides the controls during playback, and taps, clicks and seeks restart it through
 * resetAutoHideTimer.
 */
package com.quatetix.playlet.watchplaylet.ui.layer

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.os.CountDownTimer
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.Surface
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.CheckBox
import android.widget.SeekBar
import android.widget.Toast
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.config2.AppConstants
import com.bytedance.applog.tracker.Tracker
import com.bytedance.playerkit.player.Player
import com.bytedance.playerkit.player.event.InfoBufferingUpdate
import com.bytedance.playerkit.player.event.InfoProgressUpdate
import com.bytedance.playerkit.player.playback.PlaybackController
import com.bytedance.playerkit.player.playback.VideoLayer
import com.bytedance.playerkit.player.playback.VideoView
import com.bytedance.playerkit.utils.event.Dispatcher
import com.bytedance.playerkit.utils.event.Event
import com.draledor.base.ext.android.createToastWithText
import com.draledor.base.ext.android.getAppContext
import com.draledor.base.ext.android.getGravity
import com.draledor.base.ext.android.getXOffset
import com.draledor.base.ext.android.getYOffset
import com.draledor.base.util.NetworkUtils2
import com.draledor.player.view.bean.VideoItem
import com.draledor.player.view.ui.layer.base.BaseVideoLayer
import com.quatetix.playlet.common.util.AppLogger
import com.quatetix.playlet.common.util.EventTracker
import com.quatetix.playlet.common.util.TextSpanUtil
import com.quatetix.playlet.watchplaylet.R
import com.quatetix.playlet.watchplaylet.databinding.WatchplayletVideoInfoLayerLayoutBinding
import com.quatetix.playlet.watchplaylet.model.bean.EpisodeDetailBean
import com.quatetix.playlet.watchplaylet.model.bean.PlayletVideoItem
import viewext.throttleClick
import gesture.BaseGestureListener
import java.lang.ref.WeakReference
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import kotlin.math.abs
import com.draledor.base.R as BaseR
import com.draledor.common.R as CommonR

/**
 * All state lives in fields because player events, touch handlers, seek bar callbacks and the
 * auto-hide timer arrive on separate callbacks yet read the same flags, such as seeking, dragging
 * and lastVideoTipShown.
 */
class WatchInfoLayer : BaseVideoLayer() {

    /**
     * Stays null until createView runs. Every access uses a safe call, so listener and sync calls
     * made before inflation change no views.
     */
    private var binding: WatchplayletVideoInfoLayerLayoutBinding? = null
    /**
     * Set by bindVideoItem from PlayletVideoItem.bookDetailItem. refreshEpisodeInfo does nothing
     * while it is null.
     */
    private var episode: EpisodeDetailBean? = null

    private var backListener: View.OnClickListener? = null
    private var pauseListener: View.OnClickListener? = null
    private var playListener: View.OnClickListener? = null
    private var favouriteListener: View.OnClickListener? = null
    private var collectListener: View.OnClickListener? = null
    private var listListener: View.OnClickListener? = null
    private var shareListener: View.OnClickListener? = null
    private var speedListener: View.OnClickListener? = null
    private var playStateListener: ((Boolean) -> Unit)? = null
    /**
     * Receives chapterId, chapterOrder and the last reported position in milliseconds when the
     * player sends its released event.
     */
    private var episodeEndListener: ((Int, Int, Long) -> Unit)? = null
    /**
     * Updated by every progress event, handed to episodeEndListener on release and then reset to
     * 0.
     */
    private var lastPosition: Long = 0
    /**
     * Resume position taken from the bound item. It is used once by the start event to seek there
     * and is then cleared.
     */
    private var watchDuration: Long = 0
    /**
     * Makes the last-episode tip set itself up only once per approach to the end. While true, it
     * also stops the timer from hiding the controls.
     */
    private var lastVideoTipShown = false
    private var lastVideo: Boolean = false

    private var progressListener: ((Long) -> Unit)? = null
    private var unlockListener: View.OnClickListener? = null
    private var watchAdListener: ((Boolean) -> Unit)? = null
    private var controlsVisibilityListener: ((Boolean) -> Unit)? = null
    private var giftClickListener: View.OnClickListener? = null

    /**
     * True when fewer ads have been watched than the total allows. It is passed as the argument to
     * watchAdListener.
     */
    private var adUnlockAvailable: Boolean = false
    /**
     * Set by the released event and cleared by the started event. The event that reads it reports
     * the inverse to playStateListener.
     */
    private var released = false
    /**
     * True only between onStartTrackingTouch and onStopTrackingTouch. updateProgressBar returns
     * early while it is set, so progress events cannot move the thumb out from under the finger.
     */
    private var seeking = false
    private var touchDownX = 0f
    private var touchDownTime: Long = 0
    private var dragging = false
    private var videoClickAction: (() -> Unit)? = null

    /**
     * Runs for 4000 ms and ticks every 1000 ms, but ticks are ignored and only onFinish acts. It
     * never restarts itself; it runs again only through resetAutoHideTimer or refreshEpisodeInfo.
     */
    private val autoHideTimer = object : CountDownTimer(4000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
        }

        override fun onFinish() {
            val player = player() ?: return
            // Controls stay up while a drag is in progress or the last-episode tip is shown.
            // Otherwise they hide only if the player is playing, so a paused video keeps its
            // controls.
            if (dragging || lastVideoTipShown) {
                showControls()
            } else {
                if (player.isPlaying) {
                    hideControls()
                } else {
                    showControls()
                }
            }
        }
    }

    /**
     * Formats a value with one decimal place and at least one integer digit, for example 0.5 gives
     * "0.5". formatCount uses it for the K and M suffixes.
     */
    private val decimalFormat = DecimalFormat("#0.0")

    /**
     * Reads position, duration and buffered percentage directly from the player. It skips the
     * update unless the player is in a playback state.
     */
    private fun syncProgress() {
        val controller = controller() ?: return
        val player = controller.player() ?: return
        if (!player.isInPlaybackState) {
            return
        }
        updateProgressBar(player.currentPosition, player.duration, player.bufferedPercentage)
    }

    /**
     * Turns horizontal swipes on a view into seek bar touches. It returns true only when the seek
     * bar consumed the forwarded event, so taps keep flowing to the view's own handlers.
     */
    private val touchListener = View.OnTouchListener { v, event ->
        var handled = false
        if (event.action == MotionEvent.ACTION_DOWN) {
            AppLogger.log("ACTION_DOWN")
            touchDownX = event.x
            touchDownTime = System.currentTimeMillis()
            dragging = false
        } else if (event.action == MotionEvent.ACTION_MOVE) {
            // A move counts as a drag only after the finger is more than 10 px from the down
            // point. For example, a down at x=100 followed by a move to 108 is ignored, while a
            // move to 111 starts the drag.
            if (System.currentTimeMillis() - touchDownTime > 0
                && abs(event.x - touchDownX) > 10
            ) {
                AppLogger.log("ACTION_MOVE")
                dragging = true
                // Forward the horizontal drag to the seek bar, shifted by the touched view's x
                val event = MotionEvent.obtain(
                    event.downTime,
                    event.eventTime,
                    event.action,
                    event.x + v.x,
                    event.y,
                    event.metaState
                )
                handled = binding?.seekBar?.onTouchEvent(event) == true
            }
        } else if (event.action == MotionEvent.ACTION_UP) {
            // The up event is forwarded only when a drag started. A plain tap therefore returns
            // false and reaches the touched view's click handling.
            if (dragging) {
                AppLogger.log("ACTION_UP")
                dragging = false
                val event = MotionEvent.obtain(
                    event.downTime,
                    event.eventTime,
                    event.action,
                    event.x + v.x,
                    event.y,
                    event.metaState
                )
                handled = binding?.seekBar?.onTouchEvent(event) == true
            }
        }
        handled
    }

    private val playerEventListener = Dispatcher.EventListener { event ->
        onPlayerEvent(event)
    }

    /**
     * Holds the layer through a WeakReference, so the listener set on the root view does not
     * strongly reference the layer.
     */
    private class LayerGestureListener(context: Context?, layer: WatchInfoLayer) :
        BaseGestureListener(context) {
        private val layerRef = WeakReference(layer)
        private fun isPlayerReady(): Boolean {
            val layer = layerRef.get() ?: return false
            val player = layer.player() ?: return false
            return player.isInPlaybackState
        }

        override fun onLongPress(event: MotionEvent) {
            super.onLongPress(event)
            isPlayerReady()
        }

        override fun onTouchUp(event: MotionEvent?): Boolean {
            isPlayerReady()
            return false
        }

        override fun onTouchCancel(event: MotionEvent): Boolean {
            isPlayerReady()
            return false
        }

        /**
         * Reports true only when the layer still exists and its player is in a playback state.
         */
        override fun onDown(event: MotionEvent): Boolean {
            return isPlayerReady()
        }

        /**
         * Restarts the auto-hide timer on every tap. While playing, a tap toggles the controls: if
         * clInfo is visible, everything including both icons is hidden; otherwise the controls
         * return with the pause icon. A tap while in a playback state but not playing is consumed
         * without changing any views.
         */
        override fun onSingleTapConfirmed(event: MotionEvent): Boolean {
            layerRef.get()?.resetAutoHideTimer()
            if (!isPlayerReady()) {
                return false
            }

            val layer: VideoLayer = layerRef.get() ?: return false
            val player = layer.player() ?: return false
            return if (player.isInPlaybackState) {
                if (player.isPlaying) {
                    if (layerRef.get()?.binding?.clInfo?.visibility == VISIBLE) {
                        layerRef.get()?.autoHideTimer?.cancel()
                        layerRef.get()?.hideControls()
                        layerRef.get()?.binding?.imgPlay?.visibility = GONE
                        layerRef.get()?.binding?.imgPause?.visibility = GONE
                    } else {
                        layerRef.get()?.showControls()
                        layerRef.get()?.binding?.imgPlay?.visibility = GONE
                        layerRef.get()?.binding?.imgPause?.visibility = VISIBLE
                    }
                }
                true
            } else {
                false
            }
        }
    }

    /**
     * Attaches the same drag-to-seek handler to a view the host supplies. It shares touchDownX and
     * dragging with the control panel.
     */
    fun setTouchListener(touchView: View) {
        touchView.setOnTouchListener(touchListener)
    }

    /**
     * Inflates the layout without attaching it, since the layer framework attaches the returned
     * root. When TextSpanUtil.isArabic() returns true, it mirrors the back and share buttons and
     * the gift background.
     */
    override fun createView(parent: ViewGroup): View? {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.watchplaylet_video_info_layer_layout, parent, false
        )
        bindClickListeners()
        if (TextSpanUtil.isArabic()) {
            TextSpanUtil.mirrorImage(binding!!.btnBack!!)
            TextSpanUtil.mirrorView(binding!!.btnShare!!)
        } else {
            TextSpanUtil.resetMirror(binding!!.btnBack)
        }
        // bindVideoItem may have run before the views existed, so the stored episode is applied to
        // them here.
        refreshEpisodeInfo()
        if (TextSpanUtil.isArabic()) {
            TextSpanUtil.applyBackgroundMirror(
                binding!!.rlGiftEntrance!!,
                AppCompatResources.getDrawable(getAppContext(), R.mipmap.common_bg_more_bonus)
            )
        }
        return binding?.root
    }

    private fun bindClickListeners() {
        binding?.flControlPanel?.setOnTouchListener(touchListener)
        val gestureListener = LayerGestureListener(context(), this)
        // The root gets gesture handling for taps, while flControlPanel gets the drag-to-seek
        // listener.
        binding?.root?.setOnTouchListener(gestureListener::onTouch)
        binding?.seekBar?.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {}
            // The flag is set before the context check, so progress updates pause even if the
            // tracking drawables cannot be loaded.
            override fun onStartTrackingTouch(seekBar: SeekBar) {
                seeking = true
                val context = context() ?: return
                seekBar.thumb = ContextCompat.getDrawable(
                    context,
                    R.drawable.watchplaylet_seekbar_thumb_tracking
                )
                seekBar.progressDrawable = ContextCompat.getDrawable(
                    context,
                    R.drawable.watchplaylet_seekbar_progress_style_tracking
                )
            }

            // The seek bar's max is the duration in milliseconds, so its progress is used directly
            // as the seek target. Playback is started before seeking.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                Tracker.onStopTrackingTouch(seekBar)
                val player = player() ?: return
                val progress = seekBar.progress.toLong()
                if (player.isInPlaybackState) {
                    player.start()
                    player.seekTo(progress)
                    binding?.imgPlay?.visibility = GONE
                }
                val context = context()
                if (context != null) {
                    seekBar.thumb = ContextCompat.getDrawable(
                        context,
                        R.drawable.watchplaylet_seekbar_thumb_normal
                    )
                    seekBar.progressDrawable = ContextCompat.getDrawable(
                        context,
                        R.drawable.watchplaylet_seekbar_progress_style_normal
                    )
                }
                // Must be cleared before syncProgress, because updateProgressBar ignores every
                // call while seeking is true.
                seeking = false

                syncProgress()

                resetAutoHideTimer()
            }
        })
        binding?.let { viewBinding ->
            viewBinding.btnBack!!.throttleClick() { 
                backListener?.onClick(it)
            }

            // Pausing hides the pause icon and shows the play icon. Playing only hides the play
            // icon, and the tap handler shows pause later.
            viewBinding.imgPause!!.throttleClick() {
                val player = player() ?: return@throttleClick
                try {
                    player!!.pause()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                it.visibility = GONE
                viewBinding.imgPlay.visibility = VISIBLE

                pauseListener?.onClick(it)
            }

            viewBinding.imgPlay!!.throttleClick() {
                val player = player() ?: return@throttleClick
                try {
                    player.start()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                it.visibility = GONE

                playListener?.onClick(it)
                resetAutoHideTimer()
            }

            viewBinding.cbFavourite!!.throttleClick() {
                favouriteListener?.onClick(it)
                resetAutoHideTimer()
            }

            viewBinding.cbCollect!!.throttleClick() {
                collectListener?.onClick(it)
                resetAutoHideTimer()
            }

            viewBinding.btnList!!.throttleClick() {
                listListener?.onClick(it)
                resetAutoHideTimer()
            }

            viewBinding.btnShare!!.throttleClick() {
                shareListener?.onClick(it)
                resetAutoHideTimer()
            }

            viewBinding.tvSpeed!!.throttleClick() {
                speedListener?.onClick(it)
                resetAutoHideTimer()
            }

            viewBinding.flControlPanel!!.throttleClick() {  }

            viewBinding.llUnlock!!.throttleClick() {
                unlockListener?.onClick(it)
            }

            // Passes adUnlockAvailable so the handler knows whether another ad view still counts
            // toward the unlock.
            viewBinding.llWatchAd!!.throttleClick() {
                watchAdListener?.invoke(adUnlockAvailable)
            }

            viewBinding.rlGiftEntrance!!.throttleClick() {
                giftClickListener?.onClick(it)
            }
        }
    }

    /**
     * Runs only when an episode is bound. It makes the root visible, fills the like and collect
     * state and counts, writes the title and starts the auto-hide timer.
     */
    private fun refreshEpisodeInfo() {
        episode?.let {
            binding?.root?.visibility = VISIBLE
            binding?.cbFavourite?.isChecked = it.hasLike
            binding?.cbCollect?.isChecked = it.hasCollected
            binding?.tvFavouriteCount?.text = formatCount(it.like)
            binding?.tvCollectCount?.text = formatCount(it.collect)
            showEpisodeInfo(episode)
            autoHideTimer.start()
        }
    }

    /**
     * Rebinds the whole item first, which refreshes everything, and then sets the collect state
     * again. bindVideoItem uses a hard cast, so an item that is not a PlayletVideoItem throws
     * there. A missing detail shows as unchecked with "0".
     */
    fun syncCollectState(videoItem: VideoItem) {
        bindVideoItem(videoItem)
        val episodeDetail = (videoItem as? PlayletVideoItem)
        AppLogger.log("syncData收藏状态" + episodeDetail?.bookDetailItem?.hasCollected)
        binding?.let { viewBinding ->
            viewBinding.cbCollect.isChecked = episodeDetail?.bookDetailItem?.hasCollected ?: false
            viewBinding.tvCollectCount.text = formatCount(episodeDetail?.bookDetailItem?.collect)

        }
    }

    /**
     * Same flow as syncCollectState for likes. It also plays the scale pulse when the checkbox
     * ends up checked.
     */
    fun syncLikeState(videoItem: VideoItem) {
        bindVideoItem(videoItem)
        val episodeDetail = (videoItem as? PlayletVideoItem)
        binding?.let { viewBinding ->
            viewBinding.cbFavourite.isChecked = episodeDetail?.bookDetailItem?.hasLike ?: false
            viewBinding.tvFavouriteCount.text = formatCount(episodeDetail?.bookDetailItem?.like)

            if (viewBinding.cbFavourite.isChecked) {
                playScaleAnimation(viewBinding.cbFavourite)
            }
        }
    }

    /**
     * Rebinds the item and writes only the share count. A missing detail shows "0".
     */
    fun syncShareCount(videoItem: VideoItem) {
        bindVideoItem(videoItem)
        val episodeDetail = (videoItem as? PlayletVideoItem)
        binding?.let { viewBinding ->
            viewBinding.tvShareCount.text = formatCount(episodeDetail?.bookDetailItem?.share)

        }
    }

    /**
     * 喜欢点击时缩放动画
     */
    private fun playScaleAnimation(view: CheckBox) {
        // Each animator goes 1.0→1.5→1.0 and repeats once. Each run takes 300 ms from the set's
        // duration, so the whole pulse lasts about 600 ms.
        val scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1.0f, 1.5f, 1.0f)
        scaleX.repeatCount = 1
        val scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1.0f, 1.5f, 1.0f)
        scaleY.repeatCount = 1

        val animatorSet = AnimatorSet()
        animatorSet.interpolator = LinearInterpolator()
        animatorSet.duration = 300
        animatorSet.playTogether(scaleX, scaleY)
        animatorSet.start()
    }

    /**
     * Null gives "0". Values under 1000, including negative ones, are printed as they are. Larger
     * values are divided with HALF_EVEN at one decimal place: 1500 gives "1.5K", 1250 gives
     * "1.2K", 2500000 gives "2.5M", and 999999 rounds to "1000.0K".
     */
    private fun formatCount(integer: Int?): String {
        if (integer == null) return "0"

        if (integer < 1000) {
            return integer.toString()
        } else if (integer < 1000000) {
            val decimal = BigDecimal(integer)
            val format = decimal.divide(BigDecimal(1000), 1, RoundingMode.HALF_EVEN)
            return decimalFormat.format(format) + "K"

        } else {
            val decimal = BigDecimal(integer)
            val format = decimal.divide(BigDecimal(1000000), 1, RoundingMode.HALF_EVEN)
            return decimalFormat.format(format) + "M"
        }
    }

    /**
     * Builds the episode label from chapterOrder, inserts it with the book name into the title
     * format, and has TextSpanUtil highlight the label at size 12.
     */
    private fun showEpisodeInfo(bookInfo: EpisodeDetailBean?) {
        if (bookInfo == null) return

        val context = context() ?: return
        val indexFormat = context.getString(CommonR.string.watchplaylet_ep_index)
        val episodeIndex = String.format(indexFormat, bookInfo.chapterInfo.chapterOrder)
        val format = context.getString(CommonR.string.watchplaylet_current_book_and_chapter)
        val stringSpannableBuilder: SpannableStringBuilder =
            TextSpanUtil.highlightWithSize(
                String.format(format, bookInfo.bookInfo.bookName, episodeIndex),
                12,
                false,
                episodeIndex
            )
        binding?.tvBookName?.text = stringSpannableBuilder
    }

    /**
     * Copies the item's watchDuration and then zeroes it on the item, so a later bind of the same
     * item reads 0 and no second resume seek happens. It then stores the episode detail and
     * refreshes the views.
     */
    fun bindVideoItem(videoItem: VideoItem) {
        val playletVideoItem = videoItem as PlayletVideoItem
        lastVideo = playletVideoItem.isLastVideo
        watchDuration = playletVideoItem.watchDuration
        playletVideoItem.watchDuration = 0
        episode = playletVideoItem.bookDetailItem
        refreshEpisodeInfo()
    }

    override fun tag(): String {
        return "watchplaylet_video_info_layer"
    }

    /**
     * Registers for player events for as long as this controller is bound. The unbind method
     * removes the listener and dismisses the layer.
     */
    override fun onBindPlaybackController(controller: PlaybackController) {
        controller.addPlaybackListener(playerEventListener)
    }

    override fun onUnbindPlaybackController(controller: PlaybackController) {
        controller.removePlaybackListener(playerEventListener)
        dismiss()
    }

    /**
     * Dispatches on the numeric event code. Codes not listed are ignored.
     */
    private fun onPlayerEvent(event: Event) {
        when (event.code()) {
            1002 -> {
                // Refreshes the label from the speed stored in AppConstants.
                binding?.tvSpeed?.text = AppConstants.playbackSpeedLabel
            }
            1003 -> {
                if (event.owner(Player::class.java).isPaused) {
                    showLoading(false)
                }
                // Reapplies the stored speed, so each player picks up the speed last chosen
                // through applySpeed.
                applySpeed(AppConstants.playbackSpeed, AppConstants.playbackSpeedLabel)
            }
            // buffering update
            3009 -> {
                val update = event.cast(
                    InfoBufferingUpdate::class.java
                )
            }
            // progress update
            3012 -> {
                val update = event.cast(
                    InfoProgressUpdate::class.java
                )
                // The position is stored before the bar updates, so the release branch can report
                // it later. Passing -1 as secondary leaves the buffered mark alone.
                lastPosition = update.currentPosition
                progressListener?.invoke(lastPosition)
                updateProgressBar(update.currentPosition, update.duration, -1)

                // Show the last-episode tip during the final 5 seconds of the last video
                if (lastVideo) {
                    // Integer division truncates toward zero. With a duration of 60000 and a
                    // position of 55500, remaining is 4 and the tip shows; at 54000 it is 6 and
                    // the tip is hidden; 5999 ms left counts as 5.
                    val remaining = (update.duration - update.currentPosition) / 1000
                    if (remaining <= 5) {
                        if (!lastVideoTipShown) {
                            showControls()
                            // The timer is cancelled so the tip and controls stay up until the
                            // video ends.
                            autoHideTimer.cancel()
                            binding?.tvNextEpisodeTip?.visibility = VISIBLE
                            val context = context()
                            if (context != null) {
                                binding?.tvNextEpisodeTip?.text = String.format(
                                    context.getString(CommonR.string.watchplaylet_last_episode_tip),
                                    episode?.bookInfo?.bookName
                                )
                            }
                            binding?.tvNextEpisodeTip?.isSelected = true
                            lastVideoTipShown = true
                        }
                    } else {
                        binding?.tvNextEpisodeTip?.visibility = GONE
                        lastVideoTipShown = false
                    }
                } else {
                    binding?.tvNextEpisodeTip?.visibility = GONE
                    lastVideoTipShown = false
                }
            }
            3008 -> {
                playStateListener?.invoke(!released)
            }
            3004 -> {
                AppLogger.log("PlayerEvent VIDEO_RENDERING_START")
                showLoading(false)
            }
            // Shows the control panel and seek bar and hides the unlock panel. Then it seeks once
            // to the saved position from bindVideoItem and clears that value.
            2004 -> {
                released = false
                AppLogger.log("PlayerEvent STARTED")
                binding?.flControlPanel?.visibility = VISIBLE
                binding?.seekBar?.visibility = VISIBLE
                binding?.rlUnlock?.visibility = GONE
                syncProgress()

                val player = player() ?: return
                if (watchDuration > 0) {
                    player.seekTo(watchDuration)
                    watchDuration = 0
                }
            }
            2007 -> {
                AppLogger.log("PlayerEvent RELEASED")
                released = true
                playStateListener?.invoke(false)
                binding?.imgPlay?.visibility = GONE
                binding?.imgPause?.visibility = GONE
                binding?.rlUnlock?.visibility = GONE
                // The end report uses lastPosition before it is reset below, so this order must be
                // kept.
                episode?.chapterInfo?.let {
                    episodeEndListener?.invoke(
                        it.chapterId,
                        it.chapterOrder,
                        lastPosition
                    )
                }
                lastPosition = 0
                binding?.tvNextEpisodeTip?.visibility = GONE
                lastVideoTipShown = false
                // Resets the bar to zero so the next video does not start from the old thumb
                // position.
                updateProgressBar(0, 0, -1)
                dismiss()
            }
            2008 -> {
                AppLogger.log("PlayerEvent COMPLETED")
                syncProgress()

                val player = player() ?: return
                // A looping player keeps the overlay; otherwise completion dismisses it.
                if (!player.isLooping()) {
                    dismiss()
                }
            }
            2009 -> {
                // Reports position 0 to the progress listener before dismissing.
                progressListener?.invoke(0)
                dismiss()
            }
            else -> {}
        }
    }

    /**
     * Values are in milliseconds and are cast to Int for the SeekBar. A negative argument skips
     * that part, which is how callers pass -1 to leave secondary untouched.
     */
    private fun updateProgressBar(current: Long, total: Long, secondary: Int) {
        if (seeking) return
        if (total >= 0) {
            binding?.seekBar?.setMax(total.toInt())
        }
        if (current >= 0) {
            binding?.seekBar?.setProgress(current.toInt())
        }
        if (secondary >= 0) {
            binding?.seekBar?.setSecondaryProgress(current.toInt())
        }
    }

    /**
     * Does not touch imgPlay or imgPause, so the tap handler and buttons set those separately. It
     * notifies controlsVisibilityListener with true.
     */
    fun showControls() {
        binding?.rlTitleBar?.visibility = VISIBLE
        binding?.rlFavourite?.visibility = VISIBLE
        binding?.rlCollect?.visibility = VISIBLE
        binding?.rlList?.visibility = VISIBLE
        binding?.rlShare?.visibility = VISIBLE
        binding?.clInfo?.visibility = VISIBLE
        binding?.vTopShadow?.visibility = VISIBLE
        binding?.tvSpeed?.visibility = VISIBLE
        controlsVisibilityListener?.invoke(true)
    }

    /**
     * Unlike showControls, this also hides imgPause, then reports false to
     * controlsVisibilityListener.
     */
    fun hideControls() {
        binding?.rlTitleBar?.visibility = GONE
        binding?.imgPause?.visibility = GONE
        binding?.rlCollect?.visibility = GONE
        binding?.rlFavourite?.visibility = GONE
        binding?.rlList?.visibility = GONE
        binding?.rlShare?.visibility = GONE
        binding?.clInfo?.visibility = GONE
        binding?.vTopShadow?.visibility = GONE
        binding?.tvSpeed?.visibility = GONE
        controlsVisibilityListener?.invoke(false)
    }

    fun setBackListener(listener: View.OnClickListener) {
        backListener = listener
    }

    fun setPauseListener(listener: View.OnClickListener) {
        pauseListener = listener
    }

    fun setPlayListener(listener: View.OnClickListener) {
        playListener = listener
    }

    fun setFavouriteListener(listener: View.OnClickListener) {
        favouriteListener = listener
    }

    fun setCollectListener(listener: View.OnClickListener) {
        collectListener = listener
    }

    fun setListListener(listener: View.OnClickListener) {
        listListener = listener
    }

    fun setUnlockListener(listener: View.OnClickListener?) {
        unlockListener = listener
    }

    fun setWatchAdListener(listener: ((Boolean) -> Unit)?) {
        watchAdListener = listener
    }

    fun setShareListener(listener: View.OnClickListener) {
        shareListener = listener
    }

    fun setSpeedListener(listener: View.OnClickListener?) {
        speedListener = listener
    }

    fun setPlayStateListener(listener: ((Boolean) -> Unit)?) {
        playStateListener = listener
    }

    fun setEpisodeEndListener(listener: ((Int, Int, Long) -> Unit)?) {
        episodeEndListener = listener
    }


    /**
     * While the panel shows, the control panel and seek bar become INVISIBLE, so they keep their
     * layout space. Example: watched 2 of 3 shows the watch-ad button and sets adUnlockAvailable;
     * 3 of 3 hides it.
     */
    fun updateAdUnlockState(
        show: Boolean,
        watched: Int,
        total: Int,
        userPopCoins: String,
        userBonus: String
    ) {
        if (show) {
            EventTracker.instance
                .trackEventWithPairs("ad_unlock_show", arrayOf("type"), arrayOf<Any>("pop3_ads"))
            binding?.rlUnlock?.visibility = VISIBLE
            binding?.flControlPanel?.visibility = INVISIBLE
            binding?.seekBar?.visibility = INVISIBLE
            // Without a context, the method returns after the visibility changes but before any
            // text or ad state is set.
            val context = context() ?: return
            binding?.tvUnlockTip?.let {
                val unlockTipFormat = context.getString(CommonR.string.watchplaylet_ad_unlock_tip)
                it.text = String.format(unlockTipFormat, watched, total)
            }
            if (watched < total) {
                adUnlockAvailable = true
                binding?.llWatchAd?.visibility = VISIBLE
            } else {
                adUnlockAvailable = false
                binding?.llWatchAd?.visibility = GONE
            }
            val stringFormat = context.getString(CommonR.string.balance_pop_and_bonus)
            var tvUserBalanceHigh =
                String.format(stringFormat, userPopCoins, userBonus)
            // Highlights both balance values inside the formatted text at size 12.
            binding?.tvUserBalance?.text = TextSpanUtil.highlightWithSize(
                tvUserBalanceHigh,
                12,
                true,
                userPopCoins,
                userBonus
            )
        } else {
            binding?.flControlPanel?.visibility = VISIBLE
            binding?.seekBar?.visibility = VISIBLE
            binding?.rlUnlock?.visibility = GONE
        }
    }

    fun setProgressListener(listener: ((Long) -> Unit)?) {
        progressListener = listener
    }

    fun setControlsVisibilityListener(listener: ((Boolean) -> Unit)?) {
        controlsVisibilityListener = listener
    }

    fun setGiftClickListener(listener: View.OnClickListener?) {
        giftClickListener = listener
    }

    /**
     * Writes the speed into the global AppConstants before applying it to the current player.
     * Players started later read it back on the event that calls applySpeed.
     */
    fun applySpeed(speedValue: Float, speedLabel: String) {
        val appConstants = AppConstants
        appConstants.playbackSpeed = speedValue
        appConstants.playbackSpeedLabel = speedLabel
        player()?.setSpeed(appConstants.playbackSpeed)
        binding?.tvSpeed?.text = appConstants.playbackSpeedLabel
    }

    /**
     * Cancelling before starting restarts the full 4000 ms countdown from the moment of the call.
     */
    fun resetAutoHideTimer() {
        autoHideTimer.cancel()
        autoHideTimer.start()
    }

    fun setVideoClickAction(action: () -> Unit) {
        videoClickAction = action
    }

    /**
     * Runs videoClickAction only when the bound episode has no playback url, either null or empty,
     * or when no episode is bound.
     */
    override fun onVideoViewClick(videoView: VideoView?) {
        super.onVideoViewClick(videoView)
        val playUrl = episode?.url
        if (playUrl.isNullOrEmpty()) {
            videoClickAction?.invoke()
        }
    }

    /**
     * The layer appears only for videos longer than 10 s; an 8000 ms video leaves it hidden. The
     * progress sync still runs in both cases.
     */
    override fun show() {
        val player: Player? = player()
        if (player != null && player.getDuration() > 10 * 1000) {
            super.show()
        }
        syncProgress()
    }

    /**
     * When a player already exists, this returns after the base handling. Otherwise it shows the
     * layer and, with no network connection, shows a short toast at the configured gravity and
     * offsets.
     */
    override fun onSurfaceAvailable(surface: Surface?, width: Int, height: Int) {
        super.onSurfaceAvailable(surface, width, height)
        if (player() != null) {
            return
        }
        super.show()
        if (!NetworkUtils2.isNetworkConnected()) {
            val tip = TextSpanUtil.getString2(BaseR.string.network_connect_error)
            val duration = Toast.LENGTH_SHORT
            val message = getAppContext().createToastWithText(tip,
                duration, getGravity(), getXOffset(), getYOffset()
            )
            message.show()
        }
    }

    override fun onSurfaceDestroy(surface: Surface?) {
        super.onSurfaceDestroy(surface)
        // Cancelling the timer stops onFinish from changing the controls after the surface is
        // gone.
        autoHideTimer.cancel()

    }
}
