/*
 * Binds VIP recharge products into selectable cards, where isSelected on each RechargeBeanV2
 * drives the styling. onBindViewHolder calls three helpers in a fixed order: the display price,
 * then price info that depends on payWay, then the selected or unselected style. payWay is the
 * only mutable state and changes only through setPayWay. Price text comes from TextSpanUtil: an
 * emphasised current price in vipPrice, and a struck-through source price in vipHint that is shown
 * only when it differs from the current price. A null item sets only the binding variable and
 * leaves the views as they are.
 */
package com.quatetix.playlet.common.view.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.draledor.base.ext.android.AppContextHolder
import com.draledor.common.R
import com.draledor.common.databinding.CommonItemVipExpressLayoutBinding
import com.quatetix.playlet.common.model.RechargeBeanV2
import com.quatetix.playlet.common.util.TextSpanUtil

class VipExpressAdapter : BaseQuickAdapter<RechargeBeanV2, DataBindingHolder<CommonItemVipExpressLayoutBinding>>() {

    /**
     * 支付方式：为 2 时按 antAmount 展示价格，其余按 officialAmount。
     */
    private var payWay = 1

    override fun onBindViewHolder(
        holder: DataBindingHolder<CommonItemVipExpressLayoutBinding>,
        position: Int,
        rechargeBean: RechargeBeanV2?,
    ) {
        val rechargeBinding = holder.binding
        rechargeBinding.rechargeBean = rechargeBean

        // The product description, with one trailing space, goes into discountPrice. A null
        // description clears it.
        rechargeBean?.let { item ->
            rechargeBinding.discountPrice.text = item.product?.desc?.let { desc -> "$desc " }

            bindDisplayPrice(holder, item)

            bindPriceInfo(holder, item)

            // The style is applied last, so its text colours for vipPrice and discountPrice are
            // the final ones. vipHint's colour is set earlier, in bindSourcePrice.
            applyItemSelectedStyle(holder, item)
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int,
    ): DataBindingHolder<CommonItemVipExpressLayoutBinding> {
        return DataBindingHolder(R.layout.common_item_vip_express_layout, parent)
    }

    /**
     * Nothing is redrawn here. Rows already bound keep their old pricing until the list is
     * refreshed.
     */
    fun setPayWay(payWay: Int) {
        this.payWay = payWay
    }

    /**
     * 高亮子文本
     */
    private fun bindPriceSpan(
        symbol: String?,
        antAmount: String?,
        outAmount: String?,
        rechargeBinding: CommonItemVipExpressLayoutBinding?,
    ) {
        rechargeBinding?.let {
            // The symbol falls back to "$" and the amount falls back to outAmount, then to an
            // empty string, with a trailing space added. For example, symbol "€" with antAmount
            // "9.99" gives "€9.99 ", and only "9.99" is passed as the text to emphasise.
            val price = "${symbol ?: "$"}${antAmount ?: outAmount ?: ""} "

            val highlightText = arrayOf(antAmount ?: outAmount ?: "")

            val priceContent = TextSpanUtil.highlightWithSize(
                price,
                24,
                false,
                *highlightText,
            )
            it.vipPrice.text = priceContent
        }
    }

    /**
     * 设置划线文本
     */
    private fun bindSourcePrice(
        symbol: String?,
        sourceAmount: String?,
        outAmount: String?,
        isSelected: Boolean?,
        rechargeBinding: CommonItemVipExpressLayoutBinding?,
    ) {
        rechargeBinding?.let {
            val price = "${symbol ?: "$"}${sourceAmount ?: outAmount ?: ""} "
            val sourcePrice = TextSpanUtil.strikethrough(price)

            it.vipHint.text = sourcePrice
            // Only an explicit true counts as selected. A null isSelected takes the grey colour,
            // matching the unselected branch of applyItemSelectedStyle.
            if (isSelected == true) {
                it.vipHint.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.color_907257,
                    ),
                )
            } else {
                it.vipHint.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.color_A4A4A4,
                    ),
                )
            }
        }
    }

    /**
     * 绑定价格信息
     */
    private fun bindPriceInfo(
        holder: DataBindingHolder<CommonItemVipExpressLayoutBinding>,
        item: RechargeBeanV2,
    ) {
        val rechargeBinding = holder.binding
        // payWay 2 shows antAmount; every other value shows officialAmount. The same field is then
        // compared with sourceAmount to decide whether vipHint is shown.
        if (payWay == 2) {
            bindPriceSpan(
                symbol = item.price?.symbol,
                antAmount = item.price?.antAmount,
                outAmount = item.amount,
                rechargeBinding = holder.binding,
            )

            // This is a raw string comparison: equal strings, or two nulls, hide the
            // struck-through price. vipHint is written to in bindSourcePrice even when it is
            // hidden.
            val isVisible = item.price?.antAmount != item.price?.sourceAmount
            rechargeBinding.vipHint.visibility = if (isVisible) View.VISIBLE else View.GONE

            bindSourcePrice(
                symbol = item.price?.symbol,
                sourceAmount = item.price?.sourceAmount,
                outAmount = item.amount,
                isSelected = item.isSelected,
                rechargeBinding = holder.binding,
            )
        } else {
            bindPriceSpan(
                symbol = item.price?.symbol,
                antAmount = item.price?.officialAmount,
                outAmount = item.amount,
                rechargeBinding = holder.binding,
            )
            val isVisible = item.price?.officialAmount != item.price?.sourceAmount
            rechargeBinding.vipHint.visibility = if (isVisible) View.VISIBLE else View.GONE

            bindSourcePrice(
                symbol = item.price?.symbol,
                sourceAmount = item.price?.sourceAmount,
                outAmount = item.amount,
                isSelected = item.isSelected,
                rechargeBinding = holder.binding,
            )
        }
    }

    /**
     * 绑定显示的价格
     */
    private fun bindDisplayPrice(
        holder: DataBindingHolder<CommonItemVipExpressLayoutBinding>,
        item: RechargeBeanV2,
    ) {
        val rechargeBinding = holder.binding
        val price = "${item.price?.symbol ?: "$"}${item.price?.amount ?: item.amount ?: ""} "
        val highlightText = arrayOf(item.price?.amount ?: item.amount ?: "")
        val priceContent = TextSpanUtil.highlightWithSize(
            price,
            24,
            false,
            *highlightText,
        )
        rechargeBinding.vipPrice.text = priceContent
    }

    /**
     * 应用选中/未选中状态的样式
     */
    private fun applyItemSelectedStyle(
        holder: DataBindingHolder<CommonItemVipExpressLayoutBinding>,
        item: RechargeBeanV2,
    ) {
        val rechargeBinding = holder.binding

        // isSelected is nullable, so false and null both take the else branch and get the
        // unselected background and colours. Every text colour is set in both branches, so a
        // recycled selected row is fully reset.
        when (item.isSelected) {
            true -> {
                // For the selected background only, an Arabic locale passes the drawable, loaded
                // with the application context, to TextSpanUtil.applyBackgroundMirror instead of
                // assigning it directly.
                if (TextSpanUtil.isArabic()) {
                    TextSpanUtil.applyBackgroundMirror(
                        rechargeBinding.root,
                        AppCompatResources.getDrawable(
                            AppContextHolder.getAppContext(),
                            R.mipmap.bg_vip_express,
                        ),
                    )
                } else {
                    rechargeBinding.root.background =
                        ContextCompat.getDrawable(context, R.mipmap.bg_vip_express)
                }

                rechargeBinding.productName.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.color_532D0B,
                    ),
                )
                rechargeBinding.discountPrice.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.color_532D0B,
                    ),
                )
                rechargeBinding.vipTip1.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.color_A19183,
                    ),
                )
                rechargeBinding.vipTip2.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.color_A19183,
                    ),
                )
                rechargeBinding.vipPrice.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.color_532D0B,
                    ),
                )
            }

            else -> {
                // The unselected background is assigned directly, without the Arabic check used in
                // the selected branch.
                rechargeBinding.root.background =
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.common_bg_item_vip_express_unselect,
                    )
                rechargeBinding.productName.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.white,
                    ),
                )
                rechargeBinding.discountPrice.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.white,
                    ),
                )
                rechargeBinding.vipTip1.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.color_A4A4A4,
                    ),
                )
                rechargeBinding.vipTip2.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.color_A4A4A4,
                    ),
                )

                rechargeBinding.vipPrice.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.white,
                    ),
                )
            }
        }
    }

}
