/*
 * Extends the short-video pager for the browsing feed and turns player events from its controller
 * into VideoPageListener callbacks. A recorded position is refreshed after seeks and during steady
 * playback. When playback completes, that position decides the outcome. If the video reached its
 * end, the pager advances to the next page unless the player loops. If it stopped early, this is
 * reported as an expired link with a resume position. Other methods reach the info layer of the
 * current page's VideoView to rebind counts or restart its hide timer.
 */
package com.quatetix.playlet.browsing.widget

import android.content.Context
import android.util.AttributeSet
import com.bytedance.playerkit.player.Player
import com.bytedance.playerkit.player.playback.VideoView
import com.draledor.player.view.R
import com.draledor.player.view.bean.VideoItem
import com.draledor.player.view.ui.video.ShortVideoBaseAdapter
import com.draledor.player.view.ui.video.ShortVideoPageView
import com.quatetix.playlet.browsing.adapter.BrowsingVideoAdapter
import com.quatetix.playlet.browsing.layer.BrowsingVideoInfoLayer
import com.quatetix.playlet.common.util.AppLogger

class BrowsingVideoPageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ShortVideoPageView(context, attrs, defStyleAttr) {

    /**
     * Last playback position treated as continuous playback; it is compared with the player
     * duration when playback completes.
     */
    private var lastPosition = 0L
    private var playbackListener: VideoPageListener? = null
    private var useDefaultCompletedAction = false

    init {
        // Registered once at construction. Each event goes to whichever listener is set at that
        // moment, and events are dropped while none is set.
        mController.addPlaybackListener { event ->
            when (event.code()) {
                2003 -> playbackListener?.onPrepared()

                2008 -> { // 播放完成
                    val player = event.owner(Player::class.java)
                    // A gap of at most 3000 counts as reaching the end. With duration 120000 and
                    // lastPosition 118500 the gap is 1500, so onComplete fires. With lastPosition
                    // 50000 the gap is 70000, so the link-expired branch runs instead.
                    if ((player.duration - lastPosition) <= 3 * 1000) { // 记录的位置在结尾处, 视为正常播放完成
                        playbackListener?.onComplete()
                        if (!player.isLooping) {
                            AppLogger.log("onComplete", "正常播放结束")
                            playNextEpisode()
                        }
                    } else { // 未完成, 大概率是链接过期了
                        AppLogger.log("onComplete", "视频链接过期-$lastPosition")
                        // Positions of 3000 or less are reported as 0, so a stop at 2000 restarts
                        // from the beginning while a stop at 50000 passes 50000.
                        playbackListener?.onLinkExpired(
                            this.currentItem, if (lastPosition <= 3 * 1000) 0L else lastPosition
                        )
                    }
                }

                2004 -> {// 开始播放
                    playbackListener?.onStart()
                }

                2005 -> { // 暂停播放
                    playbackListener?.onPause()
                }

                3011 -> {
                    val player = event.owner(Player::class.java) // seek 完成后 记录 seek 完成后的位置
                    // A seek can move far past the forward limit used for event 3012, so the
                    // position after the seek is stored here as the new base.
                    lastPosition = player.currentPosition
                    playbackListener?.onSeekComplete()
                }

                3012 -> {
                    val player = event.owner(Player::class.java)
                    // 仅在连续播放时更新记录的位置
                    if (((player.currentPosition - lastPosition) <= 1000)) {
                        // Only forward steps of at most 1000, or any move backward, are stored.
                        // From 10000, a report of 10500 is kept but one of 25000 is ignored, so a
                        // jump that is not a seek leaves the older position for the completion
                        // check.
                        lastPosition = player.currentPosition
                    }
                }
            }
        }
    }

    /**
     * Each of the three update methods does nothing when there is no current page, no VideoView or
     * no layer under that key; they differ only in which binder of the layer they call.
     */
    fun updateVideoInfo(videoItem: VideoItem) {
        currentItemView?.findViewById<VideoView>(R.id.video_view)
            ?.layerHost()?.findLayer<BrowsingVideoInfoLayer>("browsing_video_info_layer")
            ?.bindCollectCount(videoItem)
    }

    fun updateVideoDetail(videoItem: VideoItem) {
        currentItemView?.findViewById<VideoView>(R.id.video_view)
            ?.layerHost()?.findLayer<BrowsingVideoInfoLayer>("browsing_video_info_layer")
            ?.bindLikeState(videoItem)
    }

    fun updateVideoMeta(videoItem: VideoItem) {
        currentItemView?.findViewById<VideoView>(R.id.video_view)
            ?.layerHost()?.findLayer<BrowsingVideoInfoLayer>("browsing_video_info_layer")
            ?.bindShareCount(videoItem)
    }

    fun getAdapter(): ShortVideoBaseAdapter {
        return mShortVideoAdapter
    }

    /**
     * Returns the player's current position, not its total duration, or null when the controller
     * has no player.
     */
    fun getDuration(): Long? {
        return mController.player()?.currentPosition
    }

    override fun createAdapter(): ShortVideoBaseAdapter {
        return BrowsingVideoAdapter()
    }

    /**
     * Backed by the flag set through setUseDefaultCompletedAction, which is false until set.
     */
    override fun isUseDefaultCompletedAction(): Boolean {
        return useDefaultCompletedAction
    }

    fun setOnPlayBackListener(listener: VideoPageListener) {
        this.playbackListener = listener
    }

    override fun setUseDefaultCompletedAction(useDefaultCompletedAction: Boolean) {
        this.useDefaultCompletedAction = useDefaultCompletedAction
    }

    fun playVideoInfoAnimation() {
        val view = currentItemView?.findViewById<VideoView>(R.id.video_view)
        view?.layerHost()?.findLayer<BrowsingVideoInfoLayer>("browsing_video_info_layer")?.resetHideTimer()
    }

    private fun playNextEpisode() {
        // Does nothing on the last page, so playback never wraps back to the first item.
        val nextIndex = currentItem + 1
        if (nextIndex < mShortVideoAdapter.itemCount) {
            setCurrentItem(nextIndex, true)
        }
    }

    interface VideoPageListener {
        fun onPrepared()
        fun onError(error: String)
        fun onComplete()
        fun onSeekComplete()
        fun onStart()
        fun onPause()
        /**
         * playDuration is the resume position chosen in the completion branch, which is 0 when
         * playback stopped within the first 3000.
         */
        fun onLinkExpired(currentPlayIndex: Int, playDuration: Long) //链接过期
    }

}
