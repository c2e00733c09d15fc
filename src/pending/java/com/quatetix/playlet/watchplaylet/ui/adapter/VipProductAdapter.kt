/*
 * Renders VIP products as horizontal cards. convert first sizes the row through updateItemLayout
 * from the item count and the item's position, then fills in the name, price, description and next
 * billing date from the product. A null item keeps its sizing but gets no text.
 */
package com.quatetix.playlet.watchplaylet.ui.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.draledor.base.ext.android.content.dpToPx
import com.draledor.common.R
import com.draledor.common.databinding.ItemHVipProductLightBinding
import com.quatetix.playlet.common.model.RechargeBeanV2
import com.quatetix.playlet.common.util.DateFormatHelper

class VipProductAdapter :
    BaseQuickAdapter<RechargeBeanV2?, BaseDataBindingHolder<ItemHVipProductLightBinding>>(R.layout
        .item_h_vip_product_light) {
    override fun convert(holder: BaseDataBindingHolder<ItemHVipProductLightBinding>, item: RechargeBeanV2?) {
        updateItemLayout(holder, item)

        holder.dataBinding?.also {
            item?.apply {
                val name = item.product?.name ?: ""
                it.tvName.text = name

                item.price?.apply {
                    // Items already bought show the "more" string instead of a price.
                    if (item.isBuy == true) {
                        it.tvPrice.text = holder.itemView.context.getString(R.string.more)
                    } else {
                        // The symbol defaults to $, and the amount falls back from the price's own
                        // amount to the item's amount, then to empty; a null symbol with amount
                        // 4.99 shows $4.99.
                        it.tvPrice.text = "${symbol ?: "$"}${amount ?: item.amount ?: ""}"
                    }

                    val desc = item.product?.desc ?: ""
                    it.tvDesc.text = desc
                }
                val nextBillingDate = item.nextBillingDate
                // Without a billing date, the two no-date placeholder views show and the date line
                // is hidden; with one, the date is formatted and placed into the next_billing_date
                // template.
                if (nextBillingDate.isNullOrEmpty()) {
                    it.noBillingDateView.visibility = View.VISIBLE
                    it.noBillingDateExtraView.visibility = View.VISIBLE
                    it.tvNextBillingDate.visibility = View.GONE
                } else {
                    it.noBillingDateView.visibility = View.GONE
                    it.noBillingDateExtraView.visibility = View.GONE
                    it.tvNextBillingDate.visibility = View.VISIBLE
                    it.tvNextBillingDate.text = String.format(
                        holder.itemView.context.getString(R.string.next_billing_date),
                        DateFormatHelper.formatDate((item.nextBillingDate ?: ""))
                    )
                }
            }

            it.executePendingBindings()
        }
    }

    private fun updateItemLayout(holder: BaseDataBindingHolder<ItemHVipProductLightBinding>, item: RechargeBeanV2?) {
        val layoutParams: RelativeLayout.LayoutParams
        // A lone item spans the full width with 16 dp on both sides. With several items, each card
        // is 297 dp wide and only the ends get outer margins: of three items, the first has a 16
        // dp left margin, the last a 16 dp right margin and the middle none.
        layoutParams = if (itemCount == 1) {
            RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, context.dpToPx(85))
        } else {
            RelativeLayout.LayoutParams(context.dpToPx(297), context.dpToPx(85))
        }

        if (getItemPosition(item) == 0) {
            if (itemCount == 1) {
                layoutParams.rightMargin = context.dpToPx(16)
            }
            layoutParams.leftMargin = context.dpToPx(16)
        } else if (getItemPosition(item) == itemCount - 1) {
            layoutParams.rightMargin = context.dpToPx(16)
        }

        holder.itemView.layoutParams = layoutParams
    }
}
