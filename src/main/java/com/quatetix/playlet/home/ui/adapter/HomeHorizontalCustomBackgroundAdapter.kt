/*
 * Binds drama cover images in a horizontal list with a custom background, one DramaBean per row. A
 * non-empty dynamicPic is loaded as the cover; otherwise image is loaded with the common
 * placeholder drawable. Null items are skipped, and pending bindings run at once so the row draws
 * with current values.
 */
package com.quatetix.playlet.home.ui.adapter

import android.content.Context
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.draledor.base.util.ImageUtils
import com.draledor.common.R
import com.quatetix.playlet.home.databinding.HomeItemHorizontalCurstomBackgroupBinding
import com.quatetix.playlet.home.model.bean.DramaBean

class HomeHorizontalCustomBackgroundAdapter : BaseQuickAdapter<DramaBean, DataBindingHolder<HomeItemHorizontalCurstomBackgroupBinding>>() {
    override fun onBindViewHolder(
        holder: DataBindingHolder<HomeItemHorizontalCurstomBackgroupBinding>,
        position: Int,
        item: DramaBean?
    ) {
        if (item==null)return
        val binding = holder.binding
        if (item.dynamicPic.length>0){
            ImageUtils.loadImage(binding.ivCover, item.dynamicPic)
        }else{
            ImageUtils.loadWithPlaceholder(binding.ivCover, item.image, R.drawable.bg_place_holder)
        }
        binding.executePendingBindings()

    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): DataBindingHolder<HomeItemHorizontalCurstomBackgroupBinding> {
       // The layout comes from the home module's R, because the imported R is the common one used
       // for the placeholder.
       return DataBindingHolder(com.quatetix.playlet.home.R.layout.home_item_horizontal_curstom_backgroup,parent)
    }


}
