/*
 * Supplies a sectioned RecyclerView with a single discount tip row. Binding fills the tip text
 * from a shared string resource. A tap on the row posts Unit on a named EventBus channel, so
 * listeners on that channel can show the user discount dialog.
 */
package com.quatetix.playlet.home.ui.section

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.quatetix.playlet.home.R
import com.quatetix.playlet.home.databinding.HomeDiscountTipLayoutBinding
import eventbus.EventBus
import io.github.luizgrp.sectionedrecyclerviewadapter.Section
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters
import viewext.throttleClick
class UserDiscountTipSection : Section(
    SectionParameters.builder().itemResourceId(R.layout.home_discount_tip_layout).build()) {

    /**
     * Always one row; the section has no backing list, so its position is ignored when binding.
     */
    override fun getContentItemsTotal(): Int {
        return 1
    }

    override fun getItemViewHolder(view: View): RecyclerView.ViewHolder {
        return UserDiscountTipViewHolder(view)
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        // The type check skips any other holder type, and a null dataBinding leaves the row
        // unbound.
        if (holder is UserDiscountTipViewHolder) {
            holder.dataBinding?.let {
                it.tvDiscountTip.setText(holder.itemView.context?.getString(com.draledor.common.R.string.user_discount_tip))
                it.tvDiscountTip.l()
                // 点击提示时发送展示用户折扣弹窗的事件
                it.rlUserDiscountTip.throttleClick {
                    // Subscribers must use exactly this channel name to receive the tap.
                    EventBus.get("click_tip_show_user_discount_dialog").post(Unit)
                }
            }
        }
    }

    class UserDiscountTipViewHolder(itemView: View) : BaseDataBindingHolder<HomeDiscountTipLayoutBinding>(itemView)
}
