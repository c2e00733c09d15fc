/*
 * Feeds a list of BookData into a banner, one page per book. Each page loads the book's cover into
 * ivCover with a placeholder image. Holders are created by inflating the item binding and wrapping
 * its root view.
 */
package com.quatetix.playlet.home.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.draledor.base.util.ImageUtils
import com.draledor.common.R
import com.quatetix.playlet.home.databinding.HomeRecommendBannerItemBinding
import com.quatetix.playlet.home.model.bean.BookData
import com.youth.banner.adapter.BannerAdapter

class HomeRecommendNewAdapter(  data : List<BookData>) :
    BannerAdapter<BookData, HomeRecommendNewAdapter.BannerViewHolder>(data) {


    override fun onBindView(
        holder: BannerViewHolder?, data: BookData, position: Int, size: Int
    ) {
        // With a null holder or binding, the page is left as it is.
        holder?.binding?.let { binding ->
            ImageUtils.loadWithPlaceholder(
                binding.ivCover,
                data.image,
                R.drawable.bg_place_holder
            )
            // Applies pending binding changes now instead of on the next frame, so a recycled page
            // shows the new cover straight away.
            binding.executePendingBindings()
        }
    }
    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): BannerViewHolder {
        return BannerViewHolder( HomeRecommendBannerItemBinding.inflate(LayoutInflater.from(parent?.context), parent, false).root)
    }

    class BannerViewHolder(itemView: View) : DataBindingHolder<HomeRecommendBannerItemBinding?>(
        itemView
    )
}
