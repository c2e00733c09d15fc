/*
 * Binds one recharge product per grid cell: the coin count, an optional icon label, an optional
 * bonus-coin badge and a price string.
 */
package com.quatetix.playlet.novel.ui.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.quatetix.playlet.common.model.RechargeBeanV2
import com.quatetix.playlet.novel.R
import com.quatetix.playlet.novel.databinding.NovelItemRechargeProductBinding

class NovelRechargeProductAdapter : BaseQuickAdapter<RechargeBeanV2, DataBindingHolder<NovelItemRechargeProductBinding>>() {

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int,
    ): DataBindingHolder<NovelItemRechargeProductBinding> {
        return DataBindingHolder(R.layout.novel_item_recharge_product, parent)
    }

    override fun onBindViewHolder(
        holder: DataBindingHolder<NovelItemRechargeProductBinding>,
        position: Int,
        item: RechargeBeanV2?,
    ) {
        if (item == null) return
        val binding = holder.binding
        binding.coinAmount.text = item.coin.toString()
        // Only an empty, non-null icon hides the view. A null icon falls into the else branch,
        // which shows the view and sets null text.
        if (item.icon?.isEmpty() == true) {
            binding.starIcon.visibility = View.GONE
        }else{
            binding.starIcon.visibility = View.VISIBLE
            binding.starIcon.text = item.icon
        }
        // A bonus of 0 hides the badge. Any other value shows it, for example 50 becomes "+50".
        if (item.awardCoin == 0) {
            binding.giftCoin.visibility = View.GONE
        } else {
            binding.giftCoin.visibility = View.VISIBLE
            binding.giftCoin.text = "+${item.awardCoin}"
        }
        // Symbol and amount are joined with no separator. A null price or a null field is rendered
        // as the text "null" by the string template.
        binding.productPrice.text = "${item.price?.symbol}${item.price?.amount}"
    }


}
