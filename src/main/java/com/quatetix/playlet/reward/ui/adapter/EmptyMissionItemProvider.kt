/*
 * Supplies the empty-mission row type to a BaseMultiItemAdapter: onCreate builds an
 * EmptyMissionViewHolder from the parent ViewGroup.
 */
package com.quatetix.playlet.reward.ui.adapter

import android.content.Context
import android.view.ViewGroup

import com.chad.library.adapter4.BaseMultiItemAdapter
import com.quatetix.playlet.reward.model.bean.AdMissionBean

class EmptyMissionItemProvider :  BaseMultiItemAdapter.OnMultiItemAdapterListener<AdMissionBean, EmptyMissionViewHolder> {
    override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): EmptyMissionViewHolder {
        return EmptyMissionViewHolder(parent)
    }

    /**
     * Nothing is bound, so the row shows only its inflated layout, whatever the item holds.
     */
    override fun onBind(
        holder: EmptyMissionViewHolder,
        position: Int,
        item: AdMissionBean?,
    ) {
    }

}
