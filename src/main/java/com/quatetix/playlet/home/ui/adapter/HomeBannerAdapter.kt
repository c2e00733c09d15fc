/*
 * Binds one DramaBean to each banner page. Each holder wraps an inflated HomeBannerItemBinding,
 * and binding sets the drama variable, loads bannerImage into ivCover with the banner placeholder
 * and hides ivTag.
 */
package com.quatetix.playlet.home.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.draledor.base.util.ImageUtils
import com.quatetix.playlet.home.R
import com.quatetix.playlet.home.databinding.HomeBannerItemBinding
import com.quatetix.playlet.home.model.bean.DramaBean
import com.youth.banner.adapter.BannerAdapter

class HomeBannerAdapter(data: MutableList<DramaBean>) :
    BannerAdapter<DramaBean, HomeBannerAdapter.BannerViewHolder>(data) {

    override fun onCreateHolder(
        parent: ViewGroup?,
        viewType: Int
    ): BannerViewHolder {
        // attachToRoot is false because the banner's pager adds the returned root view itself.
        val view = HomeBannerItemBinding.inflate(
            LayoutInflater.from(parent?.getContext()),
            parent,
            false
        ).getRoot()
        return BannerViewHolder(view)
    }

    override fun onBindView(
        holder: BannerViewHolder?,
        data: DramaBean,
        position: Int,
        size: Int
    ) {
        val binding = holder?.binding
        binding?.apply {
            setDrama(data)
            ImageUtils.loadWithPlaceholder(
                ivCover,
                data.bannerImage,
                R.drawable.bg_place_holder_banner
            )
            // Pending bindings run now, so the GONE set on ivTag below comes after the binding's
            // own updates in this pass.
            executePendingBindings()
            ivTag.visibility = View.GONE
        }
    }

    class BannerViewHolder(itemView: View) : DataBindingHolder<HomeBannerItemBinding>(itemView)
}
