/*
 * Binds VIP recharge products (RechargeBeanV2) into fixed-height cards. onBindViewHolder uses
 * payWay to choose which price field to show. It writes the current price through bindPriceSpan
 * and the struck-through source price through bindPriceText, then restyles the card from
 * isHighlight and isDynamic. payWay is the only mutable state and changes only through setPayWay.
 * Card width and edge margins come from applyItemLayoutParams, which depends on the total item
 * count as well as the position. The binding is flushed at the end so the views are current before
 * the row is drawn.
 */
package com.quatetix.playlet.common.view.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.draledor.base.ext.android.content.dpToPx
import com.draledor.common.R
import com.draledor.common.databinding.CommonItemRechargeVipsLayoutBinding
import com.quatetix.playlet.common.model.RechargeBeanV2
import com.quatetix.playlet.common.util.TextSpanUtil
import com.ss.ttvideoengine.utils.ScreenUtils

class CommonVipProductAdapter :
    BaseQuickAdapter<RechargeBeanV2, DataBindingHolder<CommonItemRechargeVipsLayoutBinding>>() {

    /**
     * 支付方式：为 2 时按 antAmount 展示价格，其余按 officialAmount。
     */
    private var payWay = 1

    override fun onBindViewHolder(
        holder: DataBindingHolder<CommonItemRechargeVipsLayoutBinding>,
        position: Int,
        item: RechargeBeanV2?,
    ) {
        val rechargeBinding = holder.binding
        // The layout's own binding expressions read rechargeBean, so it is assigned even when item
        // is null. In that case all the styling below is skipped, but layout params are still
        // applied.
        rechargeBinding.rechargeBean = item

        item?.let {
            // A non-null description gets one trailing space. A null description sets the text to
            // null, which clears any text left from a recycled row.
            rechargeBinding.defaultHint.text = item.product?.desc?.let { desc -> "$desc " }
            // With payWay 2, antAmount is the shown price; any other value, including the default
            // 1, uses officialAmount. Both branches compare that same field against sourceAmount.
            if (payWay == 2) {
                bindPriceSpan(
                    symbol = item.price?.symbol,
                    antAmount = item.price?.antAmount,
                    outAmount = item.amount,
                    rechargeBinding = holder.binding
                )

                // The comparison is on raw strings, so "4.99" against "4.990" counts as different
                // and shows the strike-through. Two nulls count as equal and hide it. A null
                // antAmount beside a non-null sourceAmount shows it, even though the shown price
                // then falls back to amount.
                val isVisible =
                    item.price?.antAmount != item.price?.sourceAmount
                rechargeBinding.discountPrice.visibility =
                    if (isVisible) View.VISIBLE else View.GONE

                bindPriceText(
                    symbol = item.price?.symbol,
                    sourceAmount = item.price?.sourceAmount,
                    outAmount = item.amount,
                    isHighlight = item.isHighlight,
                    rechargeBinding = holder.binding
                )
            } else {
                bindPriceSpan(
                    symbol = item.price?.symbol,
                    antAmount = item.price?.officialAmount,
                    outAmount = item.amount,
                    rechargeBinding = holder.binding
                )

                val isVisible =
                    item.price?.officialAmount != item.price?.sourceAmount
                rechargeBinding.discountPrice.visibility =
                    if (isVisible) View.VISIBLE else View.GONE

                bindPriceText(
                    symbol = item.price?.symbol,
                    sourceAmount = item.price?.sourceAmount,
                    outAmount = item.amount,
                    isHighlight = item.isHighlight,
                    rechargeBinding = holder.binding
                )
            }

            // Both branches set the same six properties because rows are recycled. If a property
            // were set only on the highlighted branch, a card that was highlighted before would
            // keep those colours or that background after being rebound as a plain item. Only the
            // value 1 counts as highlighted; null and any other number take the plain style.
            when (item.isHighlight) {
                1 -> {
                    rechargeBinding.rootLayout.background =
                        ContextCompat.getDrawable(context, R.mipmap.bg_vip_express)
                    rechargeBinding.productName.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.color_532D0B,
                        ),
                    )
                    rechargeBinding.defaultHint.setTextColor(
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

                    rechargeBinding.defaultPrice.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.color_532D0B,
                        ),
                    )
                }

                else -> {
                    rechargeBinding.rootLayout.background =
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
                    rechargeBinding.defaultHint.setTextColor(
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

                    rechargeBinding.defaultPrice.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.white,
                        ),
                    )
                }
            }

            // Only isDynamic 1 shows the shimmer view. The else branch hides it again, so a
            // recycled row does not keep it.
            when (item.isDynamic) {
                1 -> {
                    rechargeBinding.vipShimmer.visibility = View.VISIBLE
                }

                else -> {
                    rechargeBinding.vipShimmer.visibility = View.GONE
                }
            }
        }
        // This runs outside the null check, so even a null item gets sized. That call needs
        // itemCount, which means the sizing of a row can change when the list length changes.
        applyItemLayoutParams(holder, position)
        // This forces the pending data binding for rechargeBean to apply now, rather than on the
        // next frame. The row is then measured with the new values.
        rechargeBinding.executePendingBindings()
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int,
    ): DataBindingHolder<CommonItemRechargeVipsLayoutBinding> {
        return DataBindingHolder(R.layout.common_item_recharge_vips_layout, parent)
    }

    /**
     * This does not notify the adapter. Rows already bound keep their old prices until they are
     * rebound, so a caller has to refresh the list after changing the pay way.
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
        rechargeBinding: CommonItemRechargeVipsLayoutBinding?,
    ) {
        rechargeBinding?.let {
            // The symbol falls back to "$" and the amount falls back to outAmount, then to an
            // empty string, with a trailing space added. For example, symbol "€" with antAmount
            // "4.99" gives "€4.99 ". A null symbol with both amounts null gives "$ ".
            val price = "${symbol ?: "$"}${antAmount ?: outAmount ?: ""} "

            // The bare amount, without symbol or trailing space, is the only text passed to
            // highlightWithSize for emphasis. When both amounts are null, it is an empty string.
            val highlightText = arrayOf(antAmount ?: outAmount ?: "")

            val priceContent = TextSpanUtil.highlightWithSize(
                price,
                24,
                false,
                *highlightText,
            )
            it.defaultPrice.text = priceContent
        }
    }

    /**
     * 设置划线文本
     */
    private fun bindPriceText(
        symbol: String?,
        sourceAmount: String?,
        outAmount: String?,
        isHighlight: Int?,
        rechargeBinding: CommonItemRechargeVipsLayoutBinding?,
    ) {
        rechargeBinding?.let {
            // This uses the same fallback as the current price, but starts from sourceAmount. The
            // whole string, symbol included, is passed to strikethrough.
            val price = "${symbol ?: "$"}${sourceAmount ?: outAmount ?: ""} "
            val sourcePrice = TextSpanUtil.strikethrough(price)

            it.discountPrice.text = sourcePrice
            // The colour follows the same isHighlight rule as the card style in onBindViewHolder,
            // so any value other than 1 takes the grey text.
            if (isHighlight != 1) {
                it.discountPrice.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.color_A4A4A4,
                    ),
                )
            } else {
                it.discountPrice.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.color_907257,
                    ),
                )
            }
        }
    }

    private fun applyItemLayoutParams(
        holder: DataBindingHolder<CommonItemRechargeVipsLayoutBinding>,
        position: Int,
    ) {
        // A single product stretches to the screen width minus 32dp, which leaves room for the
        // 16dp margins on each side. With two or more products, every card is a fixed 297dp wide.
        // The height is 110dp in both cases.
        val layoutParams: RelativeLayout.LayoutParams = if (itemCount == 1) {
            RelativeLayout.LayoutParams(
                (ScreenUtils.getScreenWidth() - context.dpToPx(32)),
                context.dpToPx(110)
            )
        } else {
            RelativeLayout.LayoutParams(
                context.dpToPx(297),
                context.dpToPx(110)
            )
        }

        // A new LayoutParams is built on every bind, so margins from a row's previous position
        // never carry over. With 3 items, position 0 gets a left margin of 16dp, position 2 gets a
        // right margin of 16dp, and position 1 gets none.
        when (position) {
            0 -> {
                // With one item, position 0 is also the last position, but the when stops at its
                // first match. The right margin for that case is therefore set here instead of in
                // the itemCount - 1 branch.
                if (itemCount == 1) {
                    layoutParams.rightMargin = context.dpToPx(16)
                }
                layoutParams.leftMargin = context.dpToPx(16)
            }

            itemCount - 1 -> {
                layoutParams.rightMargin = context.dpToPx(16)
            }
        }
        holder.binding.rootLayout.layoutParams = layoutParams
    }

}
