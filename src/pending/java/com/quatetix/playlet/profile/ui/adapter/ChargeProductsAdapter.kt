/*
 * Binds each RechargeBeanV2 into a top-up item layout through data binding and marks the item's
 * root view selected when the product is highlighted.
 */
package com.quatetix.playlet.profile.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.quatetix.playlet.common.model.RechargeBeanV2
import com.quatetix.playlet.profile.R
import com.quatetix.playlet.profile.databinding.ProfileItemTopUpBinding

class ChargeProductsAdapter :
    BaseQuickAdapter<RechargeBeanV2, BaseDataBindingHolder<ProfileItemTopUpBinding>>(R.layout.profile_item_top_up) {
    override fun convert(
        holder: BaseDataBindingHolder<ProfileItemTopUpBinding>, item: RechargeBeanV2
    ) {
        holder.dataBinding?.let {
            it.recharge = item
            // Only isHighlight == 1 selects the row. Setting it on every bind keeps a recycled
            // view from carrying over the previous item's state.
            it.root.isSelected = item.isHighlight == 1
            it.executePendingBindings()
        }
    }
}
