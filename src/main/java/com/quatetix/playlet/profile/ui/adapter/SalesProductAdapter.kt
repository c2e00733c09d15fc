/*
 * Binds purchasable coin packages: an optional icon label, a coin line, the current price and a
 * struck-through original price. When awardCoin is non-null and non-zero, the two-number string is
 * used and both numbers go to highlightBoldAll; otherwise only the coin does.
 * executePendingBindings runs at the end, so the binding's views are updated during this bind
 * call.
 */
package com.quatetix.playlet.profile.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.draledor.common.R
import com.quatetix.playlet.common.util.TextSpanUtil
import com.quatetix.playlet.profile.databinding.ProfileItemSalesBinding
import com.quatetix.playlet.profile.model.bean.SalesProductItem

/**
 * 金币充值支付页面中使用的商品列表适配器
 */
class SalesProductAdapter :
    BaseQuickAdapter<SalesProductItem, DataBindingHolder<ProfileItemSalesBinding>>() {
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(
        holder: DataBindingHolder<ProfileItemSalesBinding>,
        position: Int,
        item: SalesProductItem?
    ) {
        item ?: return
        val binding = holder.binding

        // A null or empty icon hides the view entirely, so no blank label takes up space in the
        // row.
        if (item.icon.isNullOrEmpty()) {
            binding.iconView.visibility = View.GONE
        } else {
            binding.iconView.visibility = View.VISIBLE
            binding.iconView.text = item.icon
        }

        // The two-number string is used when there is a non-zero awardCoin. For example, coin 100
        // and awardCoin 20 fill both placeholders, while a missing or 0 awardCoin uses the
        // single-coin string.
        val coinText =
            if (item.awardCoin != null && item.awardCoin != 0)
                String.format(context.getString(R.string.profile_sales_coins),
                    item.coin.toString(),
                    item.awardCoin.toString()) else
                String.format(context.getString(R.string.profile_sales_coin), item.coin.toString())

        // This repeats the coinText condition, so the substrings passed in always match the format
        // that was chosen. Each number is passed as text, for example "100" and "20", together
        // with white and 18.
        val spannable = if (item.awardCoin != null && item.awardCoin != 0) {
            TextSpanUtil.highlightBoldAll(coinText,
                TextSpanUtil.getColor(R.color.white),
                18,
                "${item.coin}",
                "${item.awardCoin}")
        } else {
            TextSpanUtil.highlightBoldAll(coinText,
                TextSpanUtil.getColor(R.color.white),
                18,
                "${item.coin}")
        }

        binding.coinView.text = spannable
        binding.priceView.text = "${item.price?.symbol}${item.price?.amount}"
        // The price and the original price share the symbol but use amount and originAmount,
        // giving for example "$4.99" next to a struck "$9.99".
        binding.originPriceView.text =
            TextSpanUtil.strikethrough("${item.price?.symbol}${item.price?.originAmount}")

        binding.executePendingBindings()
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): DataBindingHolder<ProfileItemSalesBinding> {
        return DataBindingHolder(com.quatetix.playlet.profile.R.layout.profile_item_sales, parent)
    }
}
