/*
 * Connects each page of a short-video list to one InteractionListener supplied by the caller. The
 * adapter supplies the item layout and its own ViewHolder. Each holder adds an info layer, a
 * common layer and an error layer to its video view once, when it is created. On every bind, the
 * holder finds the info and error layers by key and sends their callbacks, and taps on the info
 * area, to listener methods. The adapter hands its listener to each holder after the base bind, so
 * a new listener reaches a holder only when that holder is next bound.
 */
package com.quatetix.playlet.watchplaylet.ui.adapter

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.draledor.player.view.bean.VideoItem
import com.draledor.player.view.ui.video.ShortVideoBaseAdapter
import com.quatetix.playlet.common.view.CommonVideoLayer
import com.quatetix.playlet.watchplaylet.R
import com.quatetix.playlet.watchplaylet.databinding.WatchplayletShortsItemViewBinding
import com.quatetix.playlet.watchplaylet.model.bean.PlayletVideoItem
import com.quatetix.playlet.watchplaylet.ui.layer.PlayErrorLayer
import com.quatetix.playlet.watchplaylet.ui.layer.WatchInfoLayer

class WatchPlayLetVideoAdapter : ShortVideoBaseAdapter() {

    /**
     * All holders share this listener. While it is null, every event is dropped through the safe
     * calls.
     */
    private var interactionListener: InteractionListener? = null

    override fun getItemLayoutId(): Int {
        return R.layout.watchplaylet_shorts_item_view
    }

    /**
     * onBindViewHolder later casts the holder to this type, so returning any other holder type
     * would make that cast throw.
     */
    override fun createItemViewHolder(itemView: View): ShortVideoBaseAdapter.ViewHolder {
        return ViewHolder(itemView)
    }

    /**
     * The page to play has no play URL: reported as a non-error pause, matching the video-tap path
     * in the holder.
     */
    override fun onPlaybackReset() {
        interactionListener?.onPause(false)
    }

    override fun onBindViewHolder(holder: ShortVideoBaseAdapter.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        (holder as ViewHolder).setInteractionListener(interactionListener)
    }

    fun setInteractionListener(onInteractionListener: InteractionListener?) {
        interactionListener = onInteractionListener
    }


    // region viewholder
    class ViewHolder(itemView: View) : ShortVideoBaseAdapter.ViewHolder(itemView) {

        /**
         * The cast assumes the item view was inflated from the layout that getItemLayoutId
         * returns. A different layout, or a view with no binding, throws here when the holder is
         * created.
         */
        private val binding: WatchplayletShortsItemViewBinding =
            DataBindingUtil.bind<ViewDataBinding>(itemView) as WatchplayletShortsItemViewBinding

        private var interactionListener: InteractionListener? = null

        /**
         * Layers are added only here, so a recycled holder keeps one set of layers instead of
         * adding a new set on every bind.
         */
        init {
            videoView().layerHost()?.addLayer(WatchInfoLayer())
            videoView().layerHost()?.addLayer(CommonVideoLayer())
            videoView().layerHost()?.addLayer(PlayErrorLayer())

            videoView().setDisplayMode(3)
        }

        override fun bind(position: Int, videoItem: VideoItem) {
            super.bind(position, videoItem)

            val holder: WatchPlayLetVideoAdapter.ViewHolder = this
            // Every item given to this adapter must be a PlayletVideoItem. Any other VideoItem
            // throws a ClassCastException here.
            val item = videoItem as PlayletVideoItem

            // Forward every control of the info layer to the interaction listener
            val layer = videoView().layerHost()?.findLayer("watchplaylet_video_info_layer") as WatchInfoLayer?
            layer?.apply {
                // The info layer is looked up by its key on each bind. If no layer has that key,
                // this whole block is skipped and none of these callbacks reach the listener.
                setTouchListener(binding.rlInfo)
                bindVideoItem(videoItem)
                setBackListener { handleBackClick(holder, it) }
                setPauseListener { handleShareClick(holder, it) }
                setFavouriteListener {
                    handleFollowClick(
                        holder, item, it
                    )
                }
                setShareListener {
                    handleCommentClick(
                        holder, item, it
                    )
                }
                setCollectListener {
                    handleDownloadClick(
                        holder, item, it
                    )
                }
                setListListener { handleItemClick(holder, item, it) }
                setSpeedListener { handleNextClick(holder, it) }
                setVideoClickAction {
                    interactionListener?.onPause(false)
                }
                setControlsVisibilityListener {
                    // The info area is shown when the layer reports its controls visible and is
                    // set to GONE otherwise, so while hidden it takes no taps.
                    binding.rlInfo.visibility = if (it) View.VISIBLE else View.GONE
                }
                setEpisodeEndListener { episodeIndex, episodePosition, stayDuration ->
                    interactionListener?.onEpisodeEnd(
                        episodeIndex,
                        episodePosition,
                        stayDuration
                    )
                }
                setProgressListener { progress ->
                    interactionListener?.onProgress(progress)
                }
                setUnlockListener { handlePrevClick(holder, it) }
                setWatchAdListener { interactionListener?.onWatchAd(it) }
                setGiftClickListener { handleMoreClick(holder, it) }
                setPlayStateListener { interactionListener?.onPlayStateChanged(it) }
            }

            (videoView().layerHost()?.findLayer("play_error") as PlayErrorLayer?)?.apply {
                // An error shown by the error layer is reported as onPause(true). The video-tap
                // path uses the same callback with false, so the listener tells the two apart by
                // the flag.
                setOnErrorShown {
                    interactionListener?.onPause(true)
                }
                setOnRetry {
                    interactionListener?.onPlayRetry()
                }
            }

            // Taps on the info area report onItemClick with this page's item, the same callback
            // the list control uses.
            binding.rlInfo.setOnClickListener { handleCoverClick(holder, item, it) }
        }

        fun setInteractionListener(onInteractionListener: InteractionListener?) {
            interactionListener = onInteractionListener
        }


        // region 事件处理
        private fun handleCoverClick(holder: ViewHolder, item: PlayletVideoItem, v: View) {
            // Each handler reads the listener through the holder passed in, which bind always sets
            // to this holder itself, and ignores the clicked view.
            holder.interactionListener?.onItemClick(item)
        }

        private fun handleBackClick(holder: ViewHolder, v: View) {
            holder.interactionListener?.onBack()
        }

        private fun handleShareClick(holder: ViewHolder, v: View) {
            holder.interactionListener?.onShare()
        }

        private fun handleFollowClick(holder: ViewHolder, item: PlayletVideoItem, v: View) {
            holder.interactionListener?.onFollow(item)
        }

        private fun handleCommentClick(holder: ViewHolder, item: PlayletVideoItem, v: View) {
            holder.interactionListener?.onComment(item)
        }

        private fun handleDownloadClick(holder: ViewHolder, item: PlayletVideoItem, v: View) {
            holder.interactionListener?.onDownload(item)
        }

        // 列表
        private fun handleItemClick(holder: ViewHolder, item: PlayletVideoItem, v: View) {
            holder.interactionListener?.onItemClick(item)
        }

        // 播放速度
        private fun handleNextClick(holder: ViewHolder, v: View) {
            holder.interactionListener?.onNext()
        }

        // 解锁
        private fun handlePrevClick(holder: ViewHolder, v: View) {
            holder.interactionListener?.onUnlock()
        }

        // 更多
        private fun handleMoreClick(holder: ViewHolder, v: View) {
            holder.interactionListener?.onMore()
        }
        // endregion
    }
    // endregion

    interface InteractionListener {
        fun onBack()
        fun onShare()
        fun onFollow(item: VideoItem)
        fun onComment(item: VideoItem)
        fun onDownload(item: VideoItem)
        fun onItemClick(item: VideoItem)
        /**
         * isError is true when the error layer shows an error. It is false for a tap on the video
         * or for a page with no play URL.
         */
        fun onPause(isError: Boolean)
        fun onPlayRetry()
        fun onWatchAd(isWatch: Boolean)
        fun onNext()
        fun onUnlock()

        fun onMore()

        fun onReplay()

        // 暂停中/播放中
        fun onPlayStateChanged(isPlay: Boolean)

        // 播放完成
        fun onEpisodeEnd(episodeIndex: Int, episodePosition: Int, stayDuration: Long)

        // 播放进度
        fun onProgress(progress: Long)
    }


}
