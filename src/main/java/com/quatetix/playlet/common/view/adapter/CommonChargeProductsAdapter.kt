/*
 * Binds each recharge denomination row. The item is first pushed into the layout's data variable,
 * then the price text, highlight state, shimmer, discount tag and bonus coins are set by hand. The
 * pay way, changed through setPayWay, picks which pair of fields feeds the tag and the bonus: the
 * ant fields when it is 2, the official ones otherwise. A new pay way appears only after rows are
 * bound again.
 */
package com.quatetix.playlet.common.view.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.draledor.common.R
import com.draledor.common.databinding.CommonItemRechargeProductsLayoutBinding
import com.quatetix.playlet.common.model.RechargeBeanV2
import com.quatetix.playlet.common.util.TextSpanUtil

/**
 * 充值子面额
 */
class CommonChargeProductsAdapter :
    BaseQuickAdapter<RechargeBeanV2, DataBindingHolder<CommonItemRechargeProductsLayoutBinding>>() {

    //支付方式：1/官方，2/蚂蚁
    private var payWay = 1

    override fun onBindViewHolder(
        holder: DataBindingHolder<CommonItemRechargeProductsLayoutBinding>,
        position: Int,
        item: RechargeBeanV2?
    ) {
        holder.binding.also {
            with(it) {
                // Must run before bindAmount, which reads the price from binding.rechargeBean
                // rather than from item.
                setRechargeBean(item)
                // Selected state mirrors isHighlight == 1, so any other value, or a null item,
                // shows the unselected look.
                contentLayout.isSelected = item?.isHighlight == 1
                priceText.isSelected = item?.isHighlight == 1
                bindAmount(item, holder.binding)
                shimmerView.visibility = if (item?.isDynamic == 1) View.VISIBLE else View.GONE
                if (payWay == 2) {
                    bindDiscountTag(payWay, item?.antIcon, holder.binding)
                    bindAwardCoins(item?.antAwardCoin, holder.binding)
                } else {
                    bindDiscountTag(payWay, item?.officialIcon, holder.binding)
                    bindAwardCoins(item?.officialAwardCoin, holder.binding)
                }
                // Applies the bound variable now instead of on the next frame, so a recycled row
                // does not briefly show the previous item.
                executePendingBindings()
            }
        }
    }

    override fun onCreateViewHolder(
        context: Context, parent: ViewGroup, viewType: Int
    ): DataBindingHolder<CommonItemRechargeProductsLayoutBinding> {
        return DataBindingHolder(R.layout.common_item_recharge_products_layout, parent)
    }


    /**
     * Orders the three format arguments by text direction. With symbol "$", amount "9.99" and
     * currency "USD", RTL passes $, 9.99, USD and other locales pass USD, $, 9.99 into
     * recharge_amount. The text is white for a highlighted row and the pink colour resource
     * otherwise.
     */
    private fun bindAmount(item: RechargeBeanV2?, binding: CommonItemRechargeProductsLayoutBinding?) {
        binding?.also {
            val isRtl = TextSpanUtil.isArabic()
            // 从右到左语言：符号、金额、币种；否则：币种、符号、金额
            it.priceText.text = String.format(
                context.getString(R.string.recharge_amount),
                if (isRtl) binding.rechargeBean?.price?.symbol else binding.rechargeBean?.price?.currency,
                if (isRtl) binding.rechargeBean?.price?.amount else binding.rechargeBean?.price?.symbol,
                if (isRtl) binding.rechargeBean?.price?.currency else binding.rechargeBean?.price?.amount
            )

            if (item?.isHighlight == 1) {
                binding.priceText.setTextColor(ContextCompat.getColor(context, R.color.white))
            } else {
                binding.priceText.setTextColor(ContextCompat.getColor(context, R.color.color_FF5473))
            }
        }
    }

    private fun bindAwardCoins(
        awardCoin: Int?,
        binding: CommonItemRechargeProductsLayoutBinding?
    ) {
        binding?.also {
            // Hidden only when the amount equals 0; the text formats a null amount as 0.
            it.awardCoinsText.visibility = if (awardCoin == 0) View.GONE else View.VISIBLE
            it.awardCoinsText.text =
                String.format(context.getString(R.string.recharge_award_coins), awardCoin ?: 0)
        }
    }

    private fun bindDiscountTag(
        payWay: Int,
        antIcon: String?,
        binding: CommonItemRechargeProductsLayoutBinding?
    ) {
        binding?.also {
            // A missing, empty or "+0%" tag hides the label; the text is still set in every case.
            it.discountText.visibility = if (antIcon == "+0%" || antIcon.isNullOrEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }
            // Pay way 1 gets the unselected tag background and 2 the selected one; any other value
            // leaves the background unchanged.
            if (payWay == 1) {
                binding.discountText.background = ContextCompat.getDrawable(
                    context,
                    R.mipmap.bg_discount_tag_unselected
                )
            } else if (payWay == 2) {
                binding.discountText.background =
                    ContextCompat.getDrawable(context, R.mipmap.bg_discount_tag_selected)
            }
            it.discountText.text = antIcon
        }
    }

    fun setPayWay(payWay: Int) {
        this.payWay = payWay
    }
}
