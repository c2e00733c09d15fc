/*
 * Shows each RefillHistory row with the product name, the pay time and a price built from symbol,
 * amount and currency. Rows with type 1 get color_E7C79C for both the name and the price; every
 * other type gets a white name and a color_BE65FF price. Colours are set in both branches, so a
 * recycled row never keeps the previous item's tint.
 */
package com.quatetix.playlet.profile.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.draledor.common.R
import com.quatetix.playlet.common.util.TextSpanUtil
import com.quatetix.playlet.profile.databinding.ProfileItemRefillHistoryBinding
import com.quatetix.playlet.profile.model.bean.RefillHistory

/**
 * 充值记录
 */
class RefillHistoryAdapter :
    BaseQuickAdapter<RefillHistory, DataBindingHolder<ProfileItemRefillHistoryBinding>>() {
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(
        holder: DataBindingHolder<ProfileItemRefillHistoryBinding>,
        position: Int,
        item: RefillHistory?
    ) {
        item ?: return
        val binding = holder.binding

        if (item.type == 1) {
            binding.productNameView.setTextColor(context.getColor(R.color.color_E7C79C))
            binding.priceView.setTextColor(context.getColor(R.color.color_E7C79C))
        } else {
            binding.productNameView.setTextColor(context.getColor(R.color.white))
            binding.priceView.setTextColor(context.getColor(R.color.color_BE65FF))
        }

        binding.productNameView.text = item.productName

        if (TextSpanUtil.isArabic()) {
            // For symbol "$", amount 4.99 and currency "USD", this gives "$4.99 USD-" in the
            // Arabic branch and "-USD $4.99" in the other branch.
            binding.priceView.text = "${item.price.symbol}${item.price.amount} ${item.price.currency}-"
        } else {
            binding.priceView.text = "-${item.price.currency} ${item.price.symbol}${item.price.amount}"
        }

        binding.payAtView.text = item.payAt
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): DataBindingHolder<ProfileItemRefillHistoryBinding> {
        return DataBindingHolder(com.quatetix.playlet.profile.R.layout.profile_item_refill_history, parent)
    }
}
