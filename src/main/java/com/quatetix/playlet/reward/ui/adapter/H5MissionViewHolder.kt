/*
 * Holds the H5 mission binding for a RecyclerView row. The parent constructor inflates with
 * attachToParent false, so the parent only supplies layout params while RecyclerView does the
 * attaching. It then delegates to the binding constructor, which passes the root to ViewHolder and
 * stores the binding.
 */
package com.quatetix.playlet.reward.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.quatetix.playlet.reward.databinding.RewardItemH5MissionBinding

class H5MissionViewHolder : RecyclerView.ViewHolder {
    var binding: RewardItemH5MissionBinding? = null

    constructor(parent: ViewGroup) : this(
        RewardItemH5MissionBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    )

    constructor(viewBinding: RewardItemH5MissionBinding) :
            super(viewBinding.root) {
        this.binding = viewBinding
    }

}
