/*
 * Binds drama entries into rows of the home_item_view_all_layout list, filling in the title, the
 * intro, a rounded cover and up to two tag labels from DramaBean.tagName. onCreateViewHolder
 * inflates the row through DataBindingHolder, and onBindViewHolder rewrites every field on each
 * bind. It sets both tag views' visibility in every branch, so a recycled row never keeps tags
 * from an earlier item.
 */
package com.quatetix.playlet.home.ui.adapter

import android.content.Context
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.draledor.base.util.ImageUtils
import com.quatetix.playlet.home.R
import com.quatetix.playlet.home.databinding.HomeItemViewAllLayoutBinding
import com.quatetix.playlet.home.model.bean.DramaBean

class HomeViewAllAdapter : BaseQuickAdapter<DramaBean, DataBindingHolder<HomeItemViewAllLayoutBinding>>() {
    override fun onBindViewHolder(
        holder: DataBindingHolder<HomeItemViewAllLayoutBinding>,
        position: Int,
        item: DramaBean?
    ) {
        if (item == null) return
        val binding = holder.binding
        binding.bookNameText.text = item.title
        binding.introText.text = item.introduce
        ImageUtils.loadRoundedCorners(
            binding.imgCover,
            item.image,
            6,
        )
        //配置分类
        val tagNames = item.tagName
        // Tags are read left to right, and a blank first tag hides both: ["", "Romance"] shows
        // nothing, ["Drama"] shows only tag1, and ["Drama", ""] also shows only tag1.
        if (!tagNames.isNullOrEmpty()) {
            if (tagNames[0].isEmpty()) {
                binding.tag1Text.visibility = ViewGroup.GONE
                binding.tag2Text.visibility = ViewGroup.GONE
            } else {
                binding.tag1Text.visibility = ViewGroup.VISIBLE
                binding.tag1Text.text = tagNames[0]
                // tag2 gets its text only when it is shown, so a hidden tag2 keeps whatever text
                // it had before.
                if (tagNames.size > 1) {
                    if (tagNames[1].isEmpty()) {
                        binding.tag2Text.visibility = ViewGroup.GONE
                    } else {
                        binding.tag2Text.visibility = ViewGroup.VISIBLE
                        binding.tag2Text.text = tagNames[1]
                    }
                } else {
                    binding.tag2Text.visibility = ViewGroup.GONE
                }
            }
        } else {
            binding.tag1Text.visibility = ViewGroup.GONE
            binding.tag2Text.visibility = ViewGroup.GONE
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): DataBindingHolder<HomeItemViewAllLayoutBinding> {
        return DataBindingHolder(R.layout.home_item_view_all_layout, parent)
    }
}
