/*
 * Binds each drama of a hot section into a grid cell. The drama goes to the layout's data-binding
 * variable, while the cover image, the first tag, the corner icon and the title's text direction
 * are set by hand. Cells are recycled, so most settings below write both the shown and the hidden
 * case.
 */
package com.quatetix.playlet.home.ui.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.draledor.base.util.ImageUtils
import com.draledor.common.R
import com.quatetix.playlet.common.util.TextSpanUtil
import com.quatetix.playlet.home.databinding.HomeItemHotItemBinding
import com.quatetix.playlet.home.model.bean.DramaBean

class HomeHotAdapter : BaseQuickAdapter<DramaBean, DataBindingHolder<HomeItemHotItemBinding>>() {


    override fun onBindViewHolder(
        holder: DataBindingHolder<HomeItemHotItemBinding>,
        position: Int,
        item: DramaBean?
    ) {
        // A null item returns early and leaves the recycled cell as it was.
        item ?: return
        val binding = holder.binding
        binding.drama = item


        binding.tagsText.apply {
            // 检查tags是否为null或空

            visibility = if (!item.tagName.isNullOrEmpty()) {
                View.VISIBLE
            } else {
                View.GONE
            }
            text = item.tagName?.getOrNull(0)?:""

        }

        // A non-empty dynamicPic takes priority and loads without a placeholder. Otherwise the
        // static image loads with the shared placeholder drawable.
        if (item.dynamicPic.length > 0) {
            ImageUtils.loadImage(
                binding.ivCover,
                item.dynamicPic
            )
        } else {
            ImageUtils.loadWithPlaceholder(
                binding.ivCover,
                item.image,
                R.drawable.bg_place_holder
            )
        }


        when {
            // A value of 0 hides the icon, and 1 or 2 picks the hot or new drawable. Any other
            // value shows the icon without setting a drawable, so it keeps whatever the recycled
            // view last held.
            item.coverIcon == 0 -> {
                binding.tagIcon.visibility = View.GONE
            }

            else -> {
                binding.tagIcon.visibility = View.VISIBLE
                if (item.coverIcon == 1) {
                    binding.tagIcon.setImageResource(com.quatetix.playlet.home.R.mipmap.home_ic_banner_hot)
                } else if (item.coverIcon == 2) {
                    binding.tagIcon.setImageResource(com.quatetix.playlet.home.R.mipmap.home_ic_banner_new)
                }
            }
        }

        // Both branches set the direction, so every bind writes it explicitly rather than relying
        // on a previous bind.
        if(TextSpanUtil.isArabic()){

            TextSpanUtil.applyRtl(binding.tvName)
        }else{
            TextSpanUtil.applyLtr(binding.tvName)
        }

        // This flushes the drama binding now instead of on the next frame, so the cell is complete
        // before it is measured and drawn.
        binding.executePendingBindings()
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): DataBindingHolder<HomeItemHotItemBinding> {

        return DataBindingHolder(com.quatetix.playlet.home.R.layout.home_item_hot_item, parent)
    }
}
