/*
 * Binds each recharge option into a grid cell sized to a third of the screen width. The cell shows
 * the price symbol and amount and a day count. Its look switches between the selected and normal
 * drawables, and the check mark shows only when the option is selected.
 */
package com.quatetix.playlet.novel.ui.adapter

import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.draledor.base.ext.android.content.dp2px
import com.quatetix.playlet.common.model.RechargeBeanV2
import com.quatetix.playlet.novel.R
import com.quatetix.playlet.novel.databinding.NovelItemRechargeLayoutBinding
import com.ss.ttvideoengine.utils.ScreenUtils

class NovelProductAdapter :
    BaseQuickAdapter<RechargeBeanV2?, BaseDataBindingHolder<NovelItemRechargeLayoutBinding>>(
        R.layout.novel_item_recharge_layout
    ) {

    override fun convert(holder: BaseDataBindingHolder<NovelItemRechargeLayoutBinding>, item: RechargeBeanV2?) {
        holder.dataBinding?.let {
            // Subtracts 18dp margins on both sides and two 6dp gaps. On a 1080px-wide screen at
            // density 3, that is (1080 - 108 - 36) / 3 = 312px per cell.
            val itemViewWidth = (ScreenUtils.getScreenWidth() - dp2px(context, 18) * 2 - dp2px(context, 6) * 2) / 3.0f
            // The item view's layout params are replaced on every bind. The width is the computed
            // third, and the height fills the parent.
            val layoutParams = ViewGroup.LayoutParams(itemViewWidth.toInt(), ViewGroup.LayoutParams.MATCH_PARENT)
            holder.itemView.layoutParams = layoutParams

            it.tvAmount.text = "${item?.price?.symbol}${item?.price?.amount}"
            it.tvProductName.text = "${item?.product?.day} Days"

            // A null item or a null isSelected falls to the normal, unselected branch.
            if (item?.isSelected == true) {
                it.tvProductName.background =
                    ContextCompat.getDrawable(holder.itemView.context, R.drawable.novel_bg_product_name_select)
                it.ivSelectProduct.visibility = View.VISIBLE
            } else {
                it.tvProductName.background =
                    ContextCompat.getDrawable(holder.itemView.context, R.drawable.novel_bg_product_name_normal)
                it.ivSelectProduct.visibility = View.GONE

            }

            // Forces the binding to apply now, so a recycled cell does not briefly show the
            // previous item's state.
            it.executePendingBindings()
        }
    }
}
