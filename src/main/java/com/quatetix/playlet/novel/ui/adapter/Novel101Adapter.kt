/*
 * Binds NovelBean items into the novel item layout through data binding and loads the cover
 * separately with ImageUtils.
 */
package com.quatetix.playlet.novel.ui.adapter

import android.content.Context
import android.view.ViewGroup

import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.draledor.base.util.ImageUtils
import com.quatetix.playlet.novel.R
import com.quatetix.playlet.novel.databinding.NovelItemLayoutBinding
import com.quatetix.playlet.novel.model.bean.NovelBean

class Novel101Adapter : BaseQuickAdapter<NovelBean, DataBindingHolder<NovelItemLayoutBinding>>() {


    override fun onBindViewHolder(
        holder: DataBindingHolder<NovelItemLayoutBinding>,
        position: Int,
        item: NovelBean?
    ) {
        val binding = holder.binding
        // The bean variable drives the layout's own expressions. A null item is passed through as
        // is, and the cover URL is then null as well.
        binding.bean = item
        ImageUtils.loadWithPlaceholder(
            binding.ivCover,
            item?.coverImage
        )
        // Runs the pending binding now, so the row shows the new bean before it is laid out
        // instead of on a later frame.
        binding.executePendingBindings()
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): DataBindingHolder<NovelItemLayoutBinding> {
        return DataBindingHolder(R.layout.novel_item_layout, parent)
    }
}
