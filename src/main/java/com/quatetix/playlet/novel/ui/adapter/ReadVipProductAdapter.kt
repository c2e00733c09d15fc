/*
 * Binds membership products as fixed-width cards for a horizontal row. Each card shows the product
 * name, its description, and a price string whose symbol is passed to
 * TextSpanUtil.highlightWithSize.
 */
package com.quatetix.playlet.novel.ui.adapter

import android.content.Context
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.draledor.base.ext.android.AppContextHolder
import com.draledor.base.ext.android.content.dpToPx
import com.draledor.base.ext.android.content.getScreenWidth
import com.quatetix.playlet.common.model.RechargeBeanV2
import com.quatetix.playlet.common.util.TextSpanUtil
import com.quatetix.playlet.novel.R
import com.quatetix.playlet.novel.databinding.NovelItemReadVipProductBinding

class ReadVipProductAdapter : BaseQuickAdapter<RechargeBeanV2, DataBindingHolder<NovelItemReadVipProductBinding>>() {

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int,
    ): DataBindingHolder<NovelItemReadVipProductBinding> {
        return DataBindingHolder(R.layout.novel_item_read_vip_product, parent)
    }

    override fun onBindViewHolder(
        holder: DataBindingHolder<NovelItemReadVipProductBinding>,
        position: Int,
        item: RechargeBeanV2?,
    ) {
        if (item == null) return
        val binding = holder.binding
        // Each card is the screen width minus 66dp. For example, a 1080px screen at density 3
        // gives 1080 - 198 = 882px.
        binding.vipItem.layoutParams.width =
            AppContextHolder.getAppContext().getScreenWidth() - AppContextHolder.getAppContext().dpToPx(66)
        binding.vipTitle.text = item.product?.name
        binding.vipDesc.text = item.product?.desc
        // Falls back to "$" when the symbol is missing, and to item.amount and then an empty
        // string when the price amount is missing; a trailing space is always added. For example,
        // a null price with item.amount 9.99 gives "$9.99 ".
        val price = "${item.price?.symbol ?: "$"}${item.price?.amount ?: (item.amount ?: "")} "
        // The symbol argument uses the same "$" fallback as the price text, so both agree.
        binding.productPrice.text = TextSpanUtil.highlightWithSize(
            price,
            17,
            false,
            item.price?.symbol ?: "$"
        )
    }

}
