/*
 * Binds drama beans into recommendation cards. Each bean is assigned to the binding, and its image
 * is loaded with rounded corners of radius 6, using the common placeholder drawable while it
 * loads. Pending bindings are then flushed.
 */
package com.quatetix.playlet.home.ui.adapter

import android.content.Context
import android.view.ViewGroup

import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.draledor.base.util.ImageUtils
import com.draledor.common.R
import com.quatetix.playlet.home.databinding.HomeItemRecommendItemBinding
import com.quatetix.playlet.home.model.bean.DramaBean

class HomeRecommendAdapter : BaseQuickAdapter<DramaBean, DataBindingHolder<HomeItemRecommendItemBinding>>()  {
    override fun onBindViewHolder(
        holder: DataBindingHolder<HomeItemRecommendItemBinding>,
        position: Int,
        item: DramaBean?
    ) {
        // A null item skips binding, and the holder keeps its previous content.
        if (item == null) return

        holder.binding.apply {
            dataBean = item

            ImageUtils.loadRoundedCorners(
                imgRecommend, item.image, 6,
                placeholder = R.drawable.bg_place_holder
            )
            // Applies the dataBean expressions right away, so recycled cards reflect the new bean
            // on this bind.
            executePendingBindings()
        }

    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): DataBindingHolder<HomeItemRecommendItemBinding> {
        return DataBindingHolder(com.quatetix.playlet.home.R.layout.home_item_recommend_item, parent)
    }
}
