/*
 * Vertical short-video pager that turns player events from the controller into PlaybackListener
 * callbacks. On completion it compares the last position recorded at buffering events with the
 * video length. An early stop is reported as an expired link; a normal finish moves to the next
 * item. The remaining helpers find the info layer in the current item's VideoView and forward
 * speed, coin, collect, like and share data to it. Each helper does nothing if the item view,
 * video view or layer is missing. Callbacks are dropped until setOnPlayBackListener is called.
 */
package com.quatetix.playlet.watchplaylet.ui.widget

import android.content.Context
import android.util.AttributeSet
import com.bytedance.playerkit.player.Player
import com.bytedance.playerkit.player.playback.VideoView
import com.draledor.player.view.bean.VideoItem
import com.draledor.player.view.ui.video.ShortVideoBaseAdapter
import com.draledor.player.view.ui.video.ShortVideoPageView
import com.quatetix.playlet.common.util.AppLogger
import com.quatetix.playlet.watchplaylet.R
import com.quatetix.playlet.watchplaylet.ui.adapter.WatchPlayLetVideoAdapter
import com.quatetix.playlet.watchplaylet.ui.layer.WatchInfoLayer

class WatchPlayletVideoPageView @JvmOverloads  constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ShortVideoPageView(context, attrs, defStyleAttr) {

    private var listener: PlaybackListener? = null
    /**
     * Position in milliseconds, set when buffering starts and refreshed when it ends. The
     * completion branch reads it to judge whether playback really reached the end.
     */
    private var lastPosition = 0L
    /**
     * Returned by isUseDefaultCompletedAction. It is false unless a caller turns it on.
     */
    private var useDefaultCompleted = false

    init {
        mController.addPlaybackListener { event ->
            when (event.code()) {
                // 缓冲开始
                3011 -> {
                    lastPosition= event.owner(Player::class.java).currentPosition
                    listener?.onBuffering()
                }

                // 缓冲结束
                3012 -> {
                    val player = event.owner(Player::class.java)
                    // Example: start 10000, end 10800 updates to 10800, while end 15000 keeps
                    // 10000. Backward jumps also pass this check.
                    if( player.currentPosition-lastPosition<=1000){ //与上次记录的位置相差不超过1秒时才更新
                        lastPosition=player.currentPosition
                    }

                }
                // 暂停
                2005 -> {
                    listener?.onPause()
                }
                // 开始
                2003 -> {
                    listener?.onStart()
                }
                // 播放结束
                2008 -> {
                    // Fires for every completion, before the expiry check and whether or not the
                    // player loops.
                    listener?.onComplete()
                    // Example: duration 60000 with lastPosition 20000 gives 40000 > 3000, so the
                    // link counts as expired.
                    val player = event.owner(Player::class.java)
                    //如果真实播放时间和总时长一致(3秒内可视为一致)，说明播放正常结束，反之，说明视频链接过期了
                    val isExpired = (player.duration-lastPosition)>3000

                    // A looping player that is not expired takes neither branch, so nothing
                    // happens here.
                    if(player.isLooping || isExpired){
                        if(isExpired){ //链接过期了
                            AppLogger.log("onComplete", "视频链接过期-$lastPosition")
                            // The resume position is reset to 0 when 3000 ms or less was played.
                            // For example, 2500 becomes 0, while 20000 is kept.
                            listener?.onVideoExpired(currentItem, if (lastPosition <= 3000) 0 else lastPosition)
                        }
                    }else{
                        AppLogger.log("onComplete", "正常播放结束")
                        //播放结束，触发切换下一集
                        val nextPosition = currentItem + 1
                        // The last item does not advance.
                        if (nextPosition < mShortVideoAdapter.itemCount) {
                            setCurrentItem(
                                nextPosition,
                                true
                            )
                        }
                    }

                }
                //开始循环
                2004 -> {
                    (event.owner(Player::class.java))?.let {
                        // Reported only when the player's looping flag is off.
                        if (!it.isLooping) {
                            listener?.onPlayLooped(currentItem)
                        }
                    }
                }
            }
        }
    }

    interface PlaybackListener {
        fun onStart()
        fun onPlayLooped(index: Int)
        fun onBuffering()
        fun onPause()
        fun onComplete()
        fun onError(errorTip: String)
        fun onVideoExpired(index: Int, lastPosition: Long)
    }


    fun getAdapter(): WatchPlayLetVideoAdapter {
        // The cast holds because createAdapter returns this type; changing that adapter would make
        // this throw.
        return  mShortVideoAdapter as WatchPlayLetVideoAdapter
    }

    override fun createAdapter(): ShortVideoBaseAdapter = WatchPlayLetVideoAdapter()

    override fun isUseDefaultCompletedAction(): Boolean {
        return useDefaultCompleted
    }

    override fun setUseDefaultCompletedAction(use: Boolean) {
        useDefaultCompleted = use
    }

    fun setOnPlayBackListener(listener: PlaybackListener) {
        this.listener = listener
    }

    fun hideVideoInfo() {
        // Restarts the info layer's auto-hide timer rather than hiding it directly.
        getCurrentItemView()?.findViewById<VideoView>(R.id.video_view)?.let {
            it.layerHost()?.findLayer<WatchInfoLayer>("watchplaylet_video_info_layer")
                ?.resetAutoHideTimer()
        }
    }
    /**
     * 更新视频播放倍速
     * @param speed 数值倍速
     * @param speedStr 文字表述的倍速，用于图层显示
     */
    fun updateSpeed(speed: Float, speedStr: String) {
        getCurrentItemView()?.findViewById<VideoView>(R.id.video_view)?.let {
            it.layerHost()?.findLayer<WatchInfoLayer>("watchplaylet_video_info_layer")
                ?.applySpeed(speed, speedStr)
        }
    }
    /**
     * 获取播放位置
     */
    public fun getDuration(): Long? {
        // Returns the current playback position, not the length, or null when there is no player.
        return mController.player()?.currentPosition

    }

    fun getTotalDuration():Long ? {
        // Total length of the current video, or null when there is no player.
        return mController.player()?.duration
    }

    /**
     * 将用户观看与金币信息传给当前视频的信息图层
     */
    fun updateUserInfo(
        show: Boolean,
        dayWatched: Int = 0,
        dayLimit: Int = 0,
        userPopCoins: String = "0",
        userBonus: String = "0",
    ) {
        // Passes the show flag, daily watch count and limit, coins and bonus to the layer's
        // ad-unlock state.
        getCurrentItemView()?.findViewById<VideoView>(R.id.video_view)?.let {
            it.layerHost()?.findLayer<WatchInfoLayer>("watchplaylet_video_info_layer")
                ?.updateAdUnlockState(
                    show, dayWatched, dayLimit, userPopCoins,
                    userBonus
                )
        }
    }

    fun bindVideoItem(videoItem: VideoItem) {
        // Syncs the collect state from the item.
        getCurrentItemView()?.findViewById<VideoView>(R.id.video_view)?.let {
            it.layerHost()?.findLayer<WatchInfoLayer>("watchplaylet_video_info_layer")
                ?.syncCollectState(videoItem)
        }
    }

    fun bindVideoDetail(videoItem: VideoItem) {
        // Syncs the like state from the item.
        getCurrentItemView()?.findViewById<VideoView>(R.id.video_view)?.let {
            it.layerHost()?.findLayer<WatchInfoLayer>("watchplaylet_video_info_layer")
                ?.syncLikeState(videoItem)
        }
    }

    fun bindVideoExtra(videoItem: VideoItem) {
        // Syncs the share count from the item.
        getCurrentItemView()?.findViewById<VideoView>(R.id.video_view)?.let {
            it.layerHost()?.findLayer<WatchInfoLayer>("watchplaylet_video_info_layer")
                ?.syncShareCount(videoItem)
        }
    }
}
