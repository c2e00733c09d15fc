/*
 * Holds the watch-ads binding for a RecyclerView row, plus a slot for a countdown timer. The
 * parent constructor inflates with attachToParent false and then delegates to the binding
 * constructor, which passes the root to ViewHolder and stores the binding.
 */
package com.quatetix.playlet.reward.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.quatetix.playlet.common.util.FormattedCountDownTimer
import com.quatetix.playlet.reward.databinding.RewardItemWatchAdsDutyBinding

class WatchAdsMissionViewHolder : RecyclerView.ViewHolder {
    var binding: RewardItemWatchAdsDutyBinding? = null
    /**
     * Starts null, and nothing in this class sets, starts or cancels it, so whoever assigns a
     * timer here owns its lifetime across recycling.
     */
    var adController: FormattedCountDownTimer? = null


    constructor(parent: ViewGroup) : this(
        RewardItemWatchAdsDutyBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    )

    constructor(viewBinding: RewardItemWatchAdsDutyBinding) :
            super(viewBinding.root) {
        this.binding = viewBinding
    }


}
