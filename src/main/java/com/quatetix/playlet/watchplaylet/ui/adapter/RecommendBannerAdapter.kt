/*
 * Feeds a banner carousel with BookData pages, each showing a cover image over a hidden video
 * view. onCreateHolder inflates the item layout and binds it through data binding. onBindView
 * records the holder by position in a SparseArray, shows the cover and hides the video view. It
 * then prepares the video view with a fresh layer host, no touch input and rounded corners.
 * Callers read the recorded holders through getHolders to reach a page's video view later.
 */
package com.quatetix.playlet.watchplaylet.ui.adapter

import android.content.Context
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.playerkit.player.playback.VideoLayerHost
import com.draledor.base.ext.android.AppContextHolder
import com.draledor.base.ext.android.content.dpToPx
import com.draledor.base.ext.android.setCornerRadius
import com.draledor.base.util.ImageUtils
import com.draledor.common.R
import com.quatetix.playlet.watchplaylet.databinding.WatchplayletBannerItemBinding
import com.quatetix.playlet.watchplaylet.model.bean.BookData
import com.youth.banner.adapter.BannerAdapter

class RecommendBannerAdapter(
    private val context: Context?,
    data: List<BookData>,
) : BannerAdapter<BookData, RecommendBannerAdapter.BannerViewHolder>(data) {
    /**
     * Holders keyed by banner position. SparseArray.append replaces the existing entry when a key
     * is reused, so binding the same position again keeps only the newest holder.
     */
    private val holders = SparseArray<RecyclerView.ViewHolder>()

    fun getHolders(): SparseArray<RecyclerView.ViewHolder> {
        return holders
    }

    override fun onBindView(
        holder: BannerViewHolder?,
        data: BookData,
        position: Int,
        size: Int
    ) {
        holders.append(position, holder)
        holder?.binding?.let {
            it.ivCover.visibility = View.VISIBLE
            it.videoView.visibility = View.GONE
            ImageUtils.loadWithPlaceholder(it.ivCover, data.image,R.drawable.bg_place_holder)

            VideoLayerHost(it.root.context).attachToVideoView(it.videoView)
            it.videoView.setEnabled(false)
            it.videoView.setClickable(false)
            it.videoView.setDisplayMode(4)
            it.videoView.selectDisplayView(0)
            it.videoView.setPlayScene(1)
            // The corner radius is 8 dp converted to pixels with the application context, for
            // example 24 px at a display density of 3.
            it.videoView.setCornerRadius(AppContextHolder.getAppContext().dpToPx(8).toFloat())
        }
    }

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): BannerViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(com.quatetix.playlet.watchplaylet.R.layout.watchplaylet_banner_item, parent, false)
        return BannerViewHolder(view)
    }

    class BannerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var binding: WatchplayletBannerItemBinding? = DataBindingUtil.bind(view)
    }
}
