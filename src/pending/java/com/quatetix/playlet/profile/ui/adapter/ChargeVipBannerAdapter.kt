/*
 * Supplies a banner carousel with image strings. onCreateHolder inflates a banner item layout into
 * a data-binding holder, and onBindView hands each string to the image loader for that holder's
 * cover view.
 */
package com.quatetix.playlet.profile.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.draledor.base.util.ImageLoadUtils
import com.quatetix.playlet.profile.databinding.ProfileItemBannerBinding
import com.youth.banner.adapter.BannerAdapter

class ChargeVipBannerAdapter(val context: Context, data: List<String>) :
    BannerAdapter<String, ChargeVipBannerAdapter.BannerViewHolder>(data) {
    class BannerViewHolder(itemView: View) :
        BaseDataBindingHolder<ProfileItemBannerBinding>(itemView)

    override fun onBindView(holder: BannerViewHolder?, data: String?, position: Int, size: Int) {
        /**
         * A null item or holder is skipped, so the view keeps whatever it last showed.
         */
        if (data == null || holder == null) {
            return
        }

        holder.dataBinding?.let {
            ImageLoadUtils.loadImage(it.ivCover, data, 8)
        }
    }

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): BannerViewHolder {
        // The layout is inflated without attaching to the parent, because the RecyclerView adds
        // item views itself; the holder wraps the binding's root view.
        return BannerViewHolder(
            ProfileItemBannerBinding.inflate(
                LayoutInflater.from(
                    parent?.context
                ), parent, false
            ).getRoot()
        )
    }
}
