/*
 * Lists share targets by name. Each row's label comes from the item string, and its icon comes
 * from a fixed list looked up by the row's adapter position.
 */
package com.quatetix.playlet.common.view.adapter

import android.content.Context
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.draledor.base.util.ImageUtils
import com.draledor.common.R
import com.draledor.common.databinding.ItemPlatformShareBinding

/**
 * 分享平台列表Adapter
 */
class SharePlatformAdapter : BaseQuickAdapter<String, DataBindingHolder<ItemPlatformShareBinding>>() {

    /**
     * Icons are matched to rows purely by order, so the data list must put the labels in this same
     * order. It must also hold no more than three entries, or the lookup in onBindViewHolder will
     * go out of range.
     */
    private val iconResIds = listOf(
        R.mipmap.icon_facebook,
        R.mipmap.icon_copy_link,
        R.mipmap.icon_share_more
    )

    override fun onBindViewHolder(
        holder: DataBindingHolder<ItemPlatformShareBinding>,
        position: Int,
        item: String?,
    ) {
        val platformBinding = holder.binding
        platformBinding.tvPlatform.text = item
        // bindingAdapterPosition is used here instead of the position parameter. Both select the
        // icon by the row's index in the list.
        ImageUtils.loadWithPlaceholder(
            platformBinding.imgPlatform,
            iconResIds[holder.bindingAdapterPosition]
        )
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int,
    ): DataBindingHolder<ItemPlatformShareBinding> {
        return DataBindingHolder(R.layout.item_platform_share, parent)
    }
}
