/*
 * A short-video pager adapter whose view holders each own a video view with three stacked layers
 * and forward events from those layers to one screen-level OnBrowsingActionListener. The adapter
 * keeps the listener and pushes it into each holder on every bind. The holder adds its layers
 * once, when it is created. Each later bind looks the layers up by key, hands them the current
 * RecommendVideoItem and attaches callbacks to them.
 */
package com.quatetix.playlet.browsing.adapter

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.draledor.player.view.bean.VideoItem
import com.draledor.player.view.ui.video.ShortVideoBaseAdapter
import com.quatetix.playlet.browsing.R
import com.quatetix.playlet.browsing.databinding.BrowsingShortsItemViewBinding
import com.quatetix.playlet.browsing.layer.BrowsingVideoInfoLayer
import com.quatetix.playlet.browsing.layer.PlayErrorLayer
import com.quatetix.playlet.browsing.model.bean.RecommendVideoItem
import com.quatetix.playlet.common.view.CommonVideoLayer

class BrowsingVideoAdapter : ShortVideoBaseAdapter() {

    /**
     * One listener serves the whole list. A holder keeps the reference it got at its last bind, so
     * a listener set later reaches already-bound holders only once they are rebound.
     */
    private var browsingActionListener: com.quatetix.playlet.browsing.adapter.BrowsingVideoAdapter.OnBrowsingActionListener? = null

    override fun createItemViewHolder(view: View): ViewHolder {
        return BrowsingVideoAdapter.ViewHolder(view)
    }

    override fun getItemLayoutId(): Int {
        return R.layout.browsing_shorts_item_view
    }

    override fun onBindViewHolder(
        holder: ShortVideoBaseAdapter.ViewHolder,
        position: Int
    ) {
        // The listener is assigned after super runs. This still works because the holder's
        // callbacks read its browsingActionListener field when they fire, not when they are
        // attached.
        super.onBindViewHolder(holder, position)
        // Throws ClassCastException if the base adapter ever hands back a holder not made by
        // createItemViewHolder.
        val browsingViewHolder = holder as BrowsingVideoAdapter.ViewHolder
        browsingViewHolder.setBrowsingActionListener(browsingActionListener)
    }

    override fun onPlaybackReset() {
        browsingActionListener?.onPlaybackReset()
    }

    fun setOnBrowsingActionListener(onBrowsingActionListener: com.quatetix.playlet.browsing.adapter.BrowsingVideoAdapter.OnBrowsingActionListener) {
        browsingActionListener = onBrowsingActionListener
    }

    class ViewHolder(itemView: View) : ShortVideoBaseAdapter.ViewHolder(itemView) {

        /**
         * The cast fails if the item layout is not bound to BrowsingShortsItemViewBinding, and
         * also if bind returns null, since the target type is non-null.
         */
        private val binding: BrowsingShortsItemViewBinding =
            DataBindingUtil.bind<ViewDataBinding>(itemView) as BrowsingShortsItemViewBinding

        private var browsingActionListener: com.quatetix.playlet.browsing.adapter.BrowsingVideoAdapter.OnBrowsingActionListener? = null

        init {
            // The layers are added once per holder, not per bind. If layerHost is null, nothing is
            // added and the findLayer lookups in bind find nothing.
            videoView().layerHost()?.addLayer(BrowsingVideoInfoLayer())
            videoView().layerHost()?.addLayer(CommonVideoLayer())
            videoView().layerHost()?.addLayer(PlayErrorLayer())
            videoView().setDisplayMode(3)
        }

        override fun bind(position: Int, videoItem: VideoItem) {
            super.bind(position, videoItem)
            // Throws for any other VideoItem type; past this line, videoItem is smart-cast for the
            // lambdas below.
            videoItem as RecommendVideoItem
            (videoView().layerHost()?.findLayer("browsing_video_info_layer") as BrowsingVideoInfoLayer?)?.let {
                it.bindVideoItem(videoItem)
                it.attachTouchListener(binding.infoLayout)
                it.setBackListener(::onBackClick)
                it.setPauseListener(::onRetryClick)
                it.setFavouriteListener {view -> onCommentClick(videoItem, view) }
                it.setCollectListener {view -> onDownloadClick(videoItem, view) }
                it.setEpisodesListener { view -> onFollowClick(videoItem, view) }
                it.setShareListener { view -> onTitleClick(videoItem, view) }
                it.setMoreListener { view -> onLikeClick(videoItem, view) }
                // The info overlay is shown only while playing and is removed from layout (GONE)
                // otherwise.
                it.setPlayStateListener { isPlaying ->
                    binding.infoLayout.visibility =
                        if (isPlaying) View.VISIBLE else View.GONE
                }
                // Only relays playlet, episode, duration and position to the listener; nothing
                // here stores them.
                it.setEpisodeEndCallback { playlet, episode, duration, pos ->
                    browsingActionListener?.onPlaybackUpdate(playlet, episode, duration, pos)
                }
                it.setProgressListener {
                    browsingActionListener?.onProgressChanged(it)
                }
                // An expired URL is reported through the same onPlaybackReset path as the
                // adapter's own reset and the error layer.
                it.setExpiredUrlCallback {
                    browsingActionListener?.onPlaybackReset()
                }
            }
            (videoView().layerHost()?.findLayer("play_error") as PlayErrorLayer?)?.let {
                it.setPlaybackResetListener { browsingActionListener?.onPlaybackReset() }
                it.setRetryListener { browsingActionListener?.onRetry() }
            }
        }

        fun setBrowsingActionListener(browsingActionListener: com.quatetix.playlet.browsing.adapter.BrowsingVideoAdapter.OnBrowsingActionListener?) {
            this.browsingActionListener = browsingActionListener
        }

        private fun onTitleClick(videoItem: RecommendVideoItem, view: View) {
            browsingActionListener?.onTitleClick(videoItem)
        }

        private fun onDownloadClick(videoItem: RecommendVideoItem, view: View) {
            browsingActionListener?.onDownloadClick(videoItem)
        }

        private fun onCommentClick(videoItem: RecommendVideoItem, view: View) {
            browsingActionListener?.onCommentClick(videoItem)
        }

        private fun onLikeClick(videoItem: RecommendVideoItem, view: View) {
            browsingActionListener?.onLikeClick(videoItem)
        }

        private fun onFollowClick(videoItem: RecommendVideoItem, view: View) {
            browsingActionListener?.onLikeClick(videoItem)
        }

        private fun onRetryClick(view: View) {
            browsingActionListener?.onRetryClick()
        }

        private fun onBackClick(view: View) {
            browsingActionListener?.onBackClick()
        }

    }

    /**
     * The screen implements this interface to receive clicks and playback events from every
     * holder. All calls come through nullable references, so events fired before a listener is set
     * are dropped.
     */
    interface OnBrowsingActionListener {

        fun onTitleClick(videoItem: VideoItem)

        fun onDownloadClick(videoItem: VideoItem)

        fun onCommentClick(videoItem: VideoItem)

        fun onLikeClick(videoItem: VideoItem)

        fun onRetryClick()

        fun onBackClick()

        fun onPlaybackReset()

        fun onRetry()

        fun onProgressChanged(progress: Long)

        /**
         * expectPosition is a Long while the episode duration is an Int, so the two may use
         * different units.
         */
        fun onPlaybackUpdate(
            playlet: Int,
            episode: Int,
            episodeDuration: Int,
            expectPosition: Long
        )

    }

}
