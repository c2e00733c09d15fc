/*
 * Binds recharge products for the reading screen, styling each cell from the bean's own
 * isHighlight flag. The stored selectedPosition plays no part in this styling. Each cell shows the
 * coin count, an optional icon prefix, an optional bonus line that also shifts the coin amount,
 * and a price whose colour follows the highlight state. selectedPosition is only stored and
 * returned here, and binding never reads it.
 */
package com.quatetix.playlet.novel.ui.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.draledor.base.ext.android.AppContextHolder
import com.draledor.base.ext.android.content.dpToPx
import com.draledor.common.R
import com.quatetix.playlet.common.model.RechargeBeanV2
import com.quatetix.playlet.common.util.TextSpanUtil
import com.quatetix.playlet.novel.databinding.NovelItemReadRechargeProductBinding

class ReadRechargeProductAdapter : BaseQuickAdapter<RechargeBeanV2, DataBindingHolder<NovelItemReadRechargeProductBinding>>() {

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int,
    ): DataBindingHolder<NovelItemReadRechargeProductBinding> {
        return DataBindingHolder(com.quatetix.playlet.novel.R.layout.novel_item_read_recharge_product, parent)
    }

    /**
     * Starts at 0. The setter calls no notify method, so rows redraw only when something else
     * rebinds them.
     */
    private var selectedPosition = 0
    fun getSelectedPosition(): Int {
        return selectedPosition
    }
    fun setSelectedPosition(selectedPosition: Int) {
        this.selectedPosition = selectedPosition
    }
    override fun onBindViewHolder(
        holder: DataBindingHolder<NovelItemReadRechargeProductBinding>,
        position: Int,
        item: RechargeBeanV2?,
    ) {
        if (item == null) return
        val binding = holder.binding
        // Only isHighlight == 1 counts as selected. Any other value, including 0, draws the
        // unselected state.
        val selected = item.isHighlight == 1
        binding.rootContent.isSelected = selected
        binding.coinAmount.text = item.coin.toString()
        // A null icon takes the else branch and shows the prefix with null text. Only an empty
        // string hides it.
        if (item.icon?.isEmpty() == true) {
            binding.starPrefix.visibility = View.GONE
        } else {
            binding.starPrefix.visibility = View.VISIBLE
            binding.starPrefix.text = item.icon
        }
        (binding.coinAmount.layoutParams as ConstraintLayout.LayoutParams).run {
            // With a bonus, the coin text gets a 14dp top margin to make room for the bonus line;
            // without one it sits at 20dp. Both branches set the margin so that a recycled cell
            // does not keep the other value.
            if (item.awardCoin != 0) {
                binding.giftCoin.visibility = View.VISIBLE
                // The string resource is used as a format pattern and filled with awardCoin.
                binding.giftCoin.text = context.getString(R.string.recharge_award_coins).format(item.awardCoin)
                topMargin = AppContextHolder.getAppContext().dpToPx(14)
            } else {
                binding.giftCoin.visibility = View.GONE
                topMargin = AppContextHolder.getAppContext().dpToPx(20)
            }
        }
        binding.productPrice.text = "${item.price?.symbol}${item.price?.amount}"
        // The price is white on a highlighted cell and uses the other colour otherwise, matching
        // the root's selected state set above.
        binding.productPrice.setTextColor(TextSpanUtil.getColor(if (selected) R.color.white else R.color.color_9939FF))
    }


}
