/*
 * Binds each RechargeBeanV2 as a VIP card showing a large price, a struck-through original price,
 * a description and either a highlighted or a plain colour scheme. The price shown depends on
 * payWay: 2 reads price.antAmount, while 1 and any other value read price.officialAmount, with
 * item.amount as the fallback when that amount is null. The original price comes from sourceAmount
 * and is shown only when it differs from the chosen amount. payWay is read on each bind, so a
 * change set through setPayWay appears only after the items are rebound.
 */
package com.quatetix.playlet.common.view.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.draledor.common.R
import com.draledor.common.databinding.CommonItemVVipLayoutBinding
import com.quatetix.playlet.common.model.RechargeBeanV2
import com.quatetix.playlet.common.util.TextSpanUtil

/**
 * <pre>
 *     desc   : VIP商品 adapter
 * </pre>
 */
class CommonVVipProductAdapter :
    BaseQuickAdapter<RechargeBeanV2, DataBindingHolder<CommonItemVVipLayoutBinding>>() {

    /**
     * Defaults to 1, which takes the official price branch.
     */
    private var payWay: Int = 1

    override fun onBindViewHolder(
        holder: DataBindingHolder<CommonItemVVipLayoutBinding>,
        position: Int,
        item: RechargeBeanV2?
    ) {
        holder.binding.apply {
            rechargeBean = item
            item?.let {
                // The string template turns a null product or desc into the text "null ".
                vipHint.text = "${it.product?.desc} "
                when (payWay) {
                    1 -> {
                        bindOfficialPrice(
                            it.price?.symbol,
                            it.price?.officialAmount,
                            item.amount,
                            holder.binding
                        )
                        // Compares the raw strings, so "9.99" against "9.990" still counts as a
                        // discount and the line stays visible, while two nulls hide it.
                        discountPrice.visibility =
                            if (it.price?.officialAmount != it.price?.sourceAmount) View.VISIBLE else View.GONE
                        bindSourcePrice(
                            it.price?.symbol,
                            it.price?.sourceAmount,
                            item.amount,
                            item.isHighlight,
                            holder.binding
                        )
                    }

                    // This branch differs from the others only in using antAmount for both the
                    // shown price and the comparison.
                    2 -> {
                        bindOfficialPrice(
                            it.price?.symbol,
                            it.price?.antAmount,
                            item.amount,
                            holder.binding
                        )
                        discountPrice.visibility =
                            if (it.price?.antAmount != it.price?.sourceAmount) View.VISIBLE else View.GONE
                        bindSourcePrice(
                            it.price?.symbol,
                            it.price?.sourceAmount,
                            item.amount,
                            item.isHighlight,
                            holder.binding
                        )
                    }

                    else -> {
                        bindOfficialPrice(
                            it.price?.symbol,
                            it.price?.officialAmount,
                            item.amount,
                            holder.binding
                        )
                        discountPrice.visibility =
                            if (it.price?.officialAmount != it.price?.sourceAmount) View.VISIBLE else View.GONE
                        bindSourcePrice(
                            it.price?.symbol,
                            it.price?.sourceAmount,
                            item.amount,
                            item.isHighlight,
                            holder.binding
                        )
                    }
                }

                // Only isHighlight == 1 gets the highlight background and dark text, and null or
                // any other value gets the plain white scheme. Both branches set every colour so
                // that a recycled holder never keeps the previous card's scheme.
                if (item.isHighlight == 1) {
                    rootLayout.background =
                        ContextCompat.getDrawable(context, R.mipmap.bg_vip_express)
                    productName.setTextColor(ContextCompat.getColor(context, R.color.color_532D0B))
                    vipHint.setTextColor(ContextCompat.getColor(context, R.color.color_532D0B))
                    vipTip1.setTextColor(ContextCompat.getColor(context, R.color.color_A19183))
                    vipTip2.setTextColor(ContextCompat.getColor(context, R.color.color_A19183))
                    vipPrice.setTextColor(ContextCompat.getColor(context, R.color.color_532D0B))
                } else {
                    rootLayout.background = ContextCompat.getDrawable(
                        context,
                        R.drawable.common_bg_item_vip_express_unselect
                    )
                    productName.setTextColor(ContextCompat.getColor(context, R.color.white))
                    vipHint.setTextColor(ContextCompat.getColor(context, R.color.white))
                    vipTip1.setTextColor(ContextCompat.getColor(context, R.color.color_A4A4A4))
                    vipTip2.setTextColor(ContextCompat.getColor(context, R.color.color_A4A4A4))
                    vipPrice.setTextColor(ContextCompat.getColor(context, R.color.white))
                }
                // The shimmer is shown only when isDynamic == 1 and is hidden otherwise, so a
                // recycled card does not keep it.
                if (it.isDynamic == 1) vipShimmer.visibility =
                    View.VISIBLE else vipShimmer.visibility = View.GONE
            }
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): DataBindingHolder<CommonItemVVipLayoutBinding> {
        return DataBindingHolder(R.layout.common_item_v_vip_layout, parent)
    }

    /**
     * 商品原价格
     */
    private fun bindSourcePrice(
        symbol: String?,
        sourceAmount: String?,
        outAmount: String?,
        isHighLight: Int?,
        binding: CommonItemVVipLayoutBinding?
    ) {
        binding?.let {
            // The symbol falls back to "$", and the amount falls back to outAmount and then to an
            // empty string. For example, a null symbol, a null sourceAmount and an outAmount of
            // "4.99" give "$4.99 ".
            val sourcePriceText = "${symbol ?: "$"}${sourceAmount ?: outAmount ?: ""} "
            it.discountPrice.text = TextSpanUtil.strikethrough(sourcePriceText)
            // Any value other than 1, null included, gets the grey used by plain cards.
            if (isHighLight != 1) {
                it.discountPrice.setTextColor(ContextCompat.getColor(context, R.color.color_A4A4A4))
            } else {
                it.discountPrice.setTextColor(ContextCompat.getColor(context, R.color.color_907257))
            }
        }
    }

    /**
     * 商品价格
     */
    private fun bindOfficialPrice(
        symbol: String?,
        officialAmount: String?,
        outAmount: String?,
        binding: CommonItemVVipLayoutBinding?
    ) {
        binding?.let {
            // Uses the same fallbacks as the original price. For symbol "€" and officialAmount
            // "9.99" the text is "€9.99 ", and only "9.99" is passed as the part styled with size
            // 24.
            var priceSpan =
                "${symbol ?: "$"}${officialAmount ?: outAmount ?: ""} "
            val price = TextSpanUtil.highlightWithSize(
                priceSpan, 24, false, highlight = *arrayOf(
                    officialAmount ?: outAmount ?: ""
                )
            )
            it.vipPrice.text = price
        }
    }

    /**
     * Only stores the value, so callers must rebind or notify before the cards change.
     */
    fun setPayWay(payWay: Int) {
        this.payWay = payWay
    }
}
