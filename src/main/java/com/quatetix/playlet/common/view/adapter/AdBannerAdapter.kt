/*
 * Feeds a list of AdBanner items into a Banner carousel: onCreateHolder inflates one
 * ItemAdBannerBinding page per view holder, and onBindView loads that banner's image into it with
 * rounded corners. Holder, binding and data are each null-checked, so a missing banner skips the
 * image load but the binding is still flushed.
 */
package com.quatetix.playlet.common.view.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.draledor.base.util.ImageUtils
import com.draledor.common.databinding.ItemAdBannerBinding
import com.quatetix.playlet.common.model.AdBanner
import com.youth.banner.adapter.BannerAdapter

class AdBannerAdapter(
    mData: List<AdBanner>?,
) : BannerAdapter<AdBanner, AdBannerAdapter.BannerViewHolder>(mData) {

    class BannerViewHolder(itemView: View) : DataBindingHolder<ItemAdBannerBinding>(itemView) {

    }

    @SuppressLint("SetTextI18n")
    override fun onBindView(
        holder: BannerViewHolder?,
        data: AdBanner?,
        position: Int,
        size: Int
    ) {
        holder?.also {
            it.binding?.also { binding ->
                data?.also { banner ->
                    ImageUtils.loadRoundedCorners(
                        binding.bannerImage, banner.image, 10
                    )
                }
                binding.executePendingBindings() // 确保绑定执行
            }
        }
    }

    /**
     * The layout is inflated with attachToParent false because the returned root is added to the
     * parent by the RecyclerView that hosts the banner pages, not here.
     */
    override fun onCreateHolder(
        parent: ViewGroup?,
        viewType: Int
    ): BannerViewHolder {
        return BannerViewHolder(
            ItemAdBannerBinding.inflate(
                LayoutInflater.from(parent?.context), parent, false
            ).root
        )
    }
}
