/*
 * Feeds DramaBean items to a banner carousel. Each page loads horizontalBannerImage with a
 * placeholder and binds the bean. It then overrides the title text when title is non-empty, and
 * shows a hot or new tag image by coverIcon. Holders wrap an inflated
 * HomeHorizaontalBannerItemBinding root.
 */
package com.quatetix.playlet.home.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.draledor.base.util.ImageUtils
import com.draledor.common.R
import com.quatetix.playlet.home.databinding.HomeHorizaontalBannerItemBinding
import com.quatetix.playlet.home.model.bean.DramaBean
import com.youth.banner.adapter.BannerAdapter

class HomeHorizontalBannerAdapter(data: List<DramaBean>) :
    BannerAdapter<DramaBean, HomeHorizontalBannerAdapter.BannerViewHolder>(data) {


    override fun onBindView(
        holder: BannerViewHolder?,
        data: DramaBean,
        position: Int,
        size: Int
    ) {
        holder?.binding?.apply {
            // Inside this block, title and coverIcon refer to data's own properties.
            data.apply {
                drama = data
                ImageUtils.loadWithPlaceholder(ivCover,data.horizontalBannerImage, R.drawable.bg_place_holder)
                executePendingBindings()
                // Runs after executePendingBindings, so a non-empty title overrides whatever the
                // binding set; an empty title leaves titleText unchanged.
                if(title.length > 0){
                    titleText.text = title
                }

                // Zero hides the tag; 1 selects hot and 2 selects new.
                if (coverIcon != 0) {
                    tagImage.visibility = View.VISIBLE
                    when (coverIcon) {
                        1 -> tagImage.setImageResource(com.quatetix.playlet.home.R.mipmap.home_ic_banner_hot)
                        2 -> tagImage.setImageResource(com.quatetix.playlet.home.R.mipmap.home_ic_banner_new)
                    }
                } else {
                    tagImage.visibility = View.GONE
                }

            }
        }
    }



    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): BannerViewHolder {
        // Inflated without attaching to the parent, since the list adds item views itself.
        val binding = HomeHorizaontalBannerItemBinding.inflateView(
            LayoutInflater.from(parent?.context),
            parent, false
        )
        return BannerViewHolder(binding.root)
    }


    class BannerViewHolder(itemView: View) : DataBindingHolder<HomeHorizaontalBannerItemBinding>(itemView)

}
