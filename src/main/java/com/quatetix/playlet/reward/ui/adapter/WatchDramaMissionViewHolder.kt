/*
 * Holds the daily watch-video binding for a RecyclerView row. The parent constructor inflates
 * through inflateViewAttached with the parent's inflater, the parent and false. It then delegates
 * to the binding constructor, which passes the root view to ViewHolder and stores the binding.
 */
package com.quatetix.playlet.reward.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.quatetix.playlet.reward.databinding.RewardDailyWatchVideoDutyNewBinding

class WatchDramaMissionViewHolder : RecyclerView.ViewHolder {
    var binding: RewardDailyWatchVideoDutyNewBinding? = null

    constructor(parent: ViewGroup) : this(
        RewardDailyWatchVideoDutyNewBinding.inflateViewAttached(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    )

    constructor(viewBinding: RewardDailyWatchVideoDutyNewBinding) :
            super(viewBinding.root) {
        this.binding = viewBinding
    }

}
