/*
 * Holds the empty-mission binding for a RecyclerView row. The parent constructor inflates through
 * inflateViewWithParent with the parent's inflater, the parent and false, then delegates to the
 * binding constructor. That constructor hands the root view to ViewHolder and stores the binding,
 * so binding is set whichever constructor is used.
 */
package com.quatetix.playlet.reward.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.quatetix.playlet.reward.databinding.RewardItemEmptyMissionBinding

class EmptyMissionViewHolder : RecyclerView.ViewHolder {
    var binding: RewardItemEmptyMissionBinding? = null

    constructor(parent: ViewGroup) : this(
        RewardItemEmptyMissionBinding.inflateViewWithParent(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    )

    constructor(viewBinding: RewardItemEmptyMissionBinding) :
            super(viewBinding.root) {
        this.binding = viewBinding
    }

}
