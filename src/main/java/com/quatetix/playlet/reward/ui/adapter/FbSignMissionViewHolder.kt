/*
 * Holds the Facebook sign binding for a RecyclerView row. The parent constructor inflates through
 * inflateViewWithParent with the parent's inflater, the parent and false, and then delegates to
 * the binding constructor. That constructor passes the root view to ViewHolder and stores the
 * binding.
 */
package com.quatetix.playlet.reward.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.quatetix.playlet.reward.databinding.RewardItemFbSignBinding

class FbSignMissionViewHolder : RecyclerView.ViewHolder {
    var binding: RewardItemFbSignBinding? = null

    constructor(parent: ViewGroup) : this(
        RewardItemFbSignBinding.inflateViewWithParent(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    )

    constructor(viewBinding: RewardItemFbSignBinding) :
            super(viewBinding.root) {
        this.binding = viewBinding
    }

}
