/*
 * Binds one DramaBean per row of a data-binding novel item. The bean goes into the layout's drama
 * variable, the cover loads with a shared placeholder, and the name is switched to right-to-left
 * when TextSpanUtil.isArabic() is true. A null item still binds, passing null to both the layout
 * and the image loader.
 */
package com.quatetix.playlet.home.ui.adapter

import android.content.Context
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.draledor.base.util.ImageUtils
import com.draledor.common.R
import com.quatetix.playlet.common.util.TextSpanUtil
import com.quatetix.playlet.home.databinding.HomeNovelItemLayoutBinding
import com.quatetix.playlet.home.model.bean.DramaBean

class HomeNovel101Adapter :
    BaseQuickAdapter<DramaBean, DataBindingHolder<HomeNovelItemLayoutBinding>>() {

    override fun onBindViewHolder(
        holder: DataBindingHolder<HomeNovelItemLayoutBinding>,
        position: Int,
        item: DramaBean?
    ) {
        val binding = holder.binding
        binding.drama = item
        ImageUtils.loadWithPlaceholder(binding.ivCover, item?.image, R.drawable.bg_place_holder)
        if (TextSpanUtil.isArabic())
            TextSpanUtil.applyRtl(binding.tvName)
        // Runs the pending data-binding updates now, so a recycled row shows the new drama in this
        // bind pass rather than on a later frame.
        binding.executePendingBindings()
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): DataBindingHolder<HomeNovelItemLayoutBinding> {
        return DataBindingHolder(com.quatetix.playlet.home.R.layout.home_novel_item_layout, parent)
    }

}
