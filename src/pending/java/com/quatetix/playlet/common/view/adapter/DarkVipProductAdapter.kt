/*
 * Binds RechargeBeanV2 offers into item_h_vip_product_dark rows through BaseQuickAdapter's convert
 * callback. Each bind first sizes and margins the row from its position and the total item count,
 * then fills in the name, price and description. It then shows views i and c, or hides them and
 * shows the formatted next billing date in d.
 */
package com.quatetix.playlet.common.view.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.draledor.base.ext.android.content.dpToPx
import com.draledor.common.R
import com.draledor.common.databinding.ItemHVipProductDarkBinding
import com.quatetix.playlet.common.model.RechargeBeanV2
import com.quatetix.playlet.common.util.DateFormatHelper

class DarkVipProductAdapter :
    BaseQuickAdapter<RechargeBeanV2, BaseDataBindingHolder<ItemHVipProductDarkBinding>>(R.layout.item_h_vip_product_dark) {

    private fun applyItemLayoutParams(
        baseViewHolder: BaseDataBindingHolder<ItemHVipProductDarkBinding>,
        item: RechargeBeanV2?
    ) {
        // A lone item fills the parent width; with more items each one is a fixed 297dp wide, and
        // rows are always 85dp tall.
        val layoutParams: RelativeLayout.LayoutParams = when (itemCount) {
            1 -> {
                RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    context.dpToPx(85)
                )
            }
            else -> {
                RelativeLayout.LayoutParams(
                    context.dpToPx(297),
                    context.dpToPx(85)
                )
            }
        }

        // Only edge items get a 16dp outer margin: with three items, position 0 gets a left
        // margin, position 2 a right one and position 1 none, while a single item gets both.
        if (getItemPosition(item) == 0) {
            if (itemCount == 1) {
                layoutParams.rightMargin = context.dpToPx(16)
            }
            layoutParams.leftMargin = context.dpToPx(16)
        } else if (getItemPosition(item) == itemCount - 1) {
            layoutParams.rightMargin = context.dpToPx(16)
        }

        baseViewHolder.itemView.layoutParams = layoutParams
    }

    override fun convert(
        baseViewHolder: BaseDataBindingHolder<ItemHVipProductDarkBinding>,
        item: RechargeBeanV2?
    ) {
        // Fresh params are set on every bind, so a recycled view never keeps margins from another
        // position.
        applyItemLayoutParams(baseViewHolder, item)
        val binding = baseViewHolder.dataBinding
        binding?.let { viewBinding ->
            item?.let { itemsData ->
                viewBinding.g.text = itemsData.product?.name ?: ""
                val price = itemsData.price
                if (price != null) {
                    // An already bought offer shows the more label instead of a price.
                    if (itemsData.isBuy == true) {
                        viewBinding.h.text = baseViewHolder.itemView.context.getString(R.string.more)
                    } else {
                        // Falls back to $ for the symbol and to the bean's own amount, then to an
                        // empty string, so a null symbol with amount 9.99 shows $9.99.
                        viewBinding.h.text = (price.symbol ?: "\$") + (price.amount ?: itemsData.amount ?: "")
                    }
                    viewBinding.f.text = itemsData.product?.desc ?: ""
                }
                // A null or empty date shows i and c; otherwise d shows the date from
                // DateFormatHelper inside next_billing_date.
                if (itemsData.nextBillingDate.isNullOrEmpty()) {
                    viewBinding.i.visibility = View.VISIBLE
                    viewBinding.c.visibility = View.VISIBLE
                    viewBinding.d.visibility = View.GONE
                } else {
                    // nextBillingDate 非空
                    viewBinding.i.visibility = View.GONE
                    viewBinding.c.visibility = View.GONE
                    viewBinding.d.visibility = View.VISIBLE
                    viewBinding.d.text = String.format(
                        baseViewHolder.itemView.context.getString(R.string.next_billing_date),
                        DateFormatHelper.format(itemsData.nextBillingDate)
                    )
                }
            }
            // Applies pending binding changes at once, so the row has its final content when it is
            // drawn.
            viewBinding.executePendingBindings()
        }
    }
}
