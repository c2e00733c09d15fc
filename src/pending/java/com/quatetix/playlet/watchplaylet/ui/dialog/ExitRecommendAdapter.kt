/*
 * Backs a banner of recommended books in the exit dialog. Each page shows a rounded cover image
 * and a video view that is set up for playback but left disabled. Bound holders are kept by
 * position in the public holderCache, so code holding the adapter can look up a page's views.
 */
package com.quatetix.playlet.watchplaylet.ui.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bytedance.playerkit.player.playback.VideoLayerHost
import com.draledor.base.ext.android.content.dpToPx
import com.draledor.base.ext.android.setRoundCorner
import com.draledor.base.util.ImageHelper
import com.quatetix.playlet.common.base.BaseApplication
import com.quatetix.playlet.common.util.Logger
import com.quatetix.playlet.watchplaylet.R
import com.quatetix.playlet.watchplaylet.model.bean.BookData
import com.youth.banner.adapter.BannerAdapter

class ExitRecommendAdapter(data: List<BookData>) :
    BannerAdapter<BookData, ExitRecommendViewHolder>(data) {

    /**
     * Each bind overwrites the entry for its position, so the map keeps only the latest holder per
     * position, and null holders are stored too.
     */
    val holderCache = HashMap<Int, ExitRecommendViewHolder?>()

    override fun onBindView(holder: ExitRecommendViewHolder?, data: BookData?, position: Int, size: Int) {
        holderCache.put(position, holder)
        Logger.log("cache holder $holderCache")
        holder?.apply {
            binding?.apply {
                ivCover.visibility = View.VISIBLE
                ImageHelper.loadRoundImage(ivCover, data?.image, 10)

                // A new VideoLayerHost is created and attached on every bind. The video view is
                // made disabled and non-clickable, and its corners are rounded to match the 10 dp
                // cover.
                val videoLayerHost = VideoLayerHost(root.context)
                videoLayerHost.attachToVideoView(videoView)
                videoView.apply {
                    isEnabled = false
                    isClickable = false
                    // 显示模式、渲染视图与播放场景
                    setDisplayMode(4)
                    selectDisplayView(0)
                    setPlayScene(1)
                    // 绑定视频圆角
                    setRoundCorner(BaseApplication.instance.dpToPx(10))
                }
            }
        }
    }

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): ExitRecommendViewHolder {
        val itemView = LayoutInflater.from(parent?.context)
            .inflate(R.layout.watchplaylet_banner_item, parent, false)
        return ExitRecommendViewHolder(itemView!!)
    }
}
