/*
 * Shows recharge products on the episode page by handing each one to the row's data-binding layout
 * and marking highlighted rows as selected.
 */
package com.quatetix.playlet.watchplaylet.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.quatetix.playlet.common.model.RechargeBeanV2
import com.quatetix.playlet.watchplaylet.R
import com.quatetix.playlet.watchplaylet.databinding.WatchplayletItemEpisodeRechargeBinding

/**
 * 描述：剧集页的充值商品Adapter
 */
class EpisodeRechargeAdapter :
    BaseQuickAdapter<RechargeBeanV2?, BaseDataBindingHolder<WatchplayletItemEpisodeRechargeBinding>>(R.layout
        .watchplaylet_item_episode_recharge) {
    override fun convert(holder: BaseDataBindingHolder<WatchplayletItemEpisodeRechargeBinding>, item: RechargeBeanV2?) {
        holder.dataBinding?.apply {
            recharge = item
            // Only isHighlight == 1 selects the row; a null item or any other value clears it, so
            // a recycled row drops an earlier highlight.
            root.isSelected = item?.isHighlight == 1
            executePendingBindings()
        }
    }
}
