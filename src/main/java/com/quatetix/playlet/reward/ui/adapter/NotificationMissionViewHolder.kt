/*
 * Holds the notification mission binding for a RecyclerView row. The parent constructor inflates
 * with attachToParent false, so the parent only supplies layout params and RecyclerView attaches
 * the view itself. It then delegates to the binding constructor, which gives the root to
 * ViewHolder and keeps the binding.
 */
package com.quatetix.playlet.reward.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.quatetix.playlet.reward.databinding.RewardItemNotificationMissionBinding

class NotificationMissionViewHolder : RecyclerView.ViewHolder {
    var binding: RewardItemNotificationMissionBinding? = null

    constructor(parent: ViewGroup) : this(
        RewardItemNotificationMissionBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    )

    constructor(viewBinding: RewardItemNotificationMissionBinding) :
            super(viewBinding.root) {
        this.binding = viewBinding
    }

}
