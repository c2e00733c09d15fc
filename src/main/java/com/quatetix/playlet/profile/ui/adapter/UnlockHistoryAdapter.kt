/*
 * Binds UnlockHistory records into rows showing title, unlocked episode, purchase time, cost and a
 * rounded cover. Null items are skipped entirely, and unlockType decides whether the row shows an
 * amount or an ad label.
 */
package com.quatetix.playlet.profile.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.draledor.base.util.ImageUtils
import com.draledor.common.R
import com.quatetix.playlet.common.util.TextSpanUtil
import com.quatetix.playlet.profile.databinding.ProfileItemUnlockHistoryBinding
import com.quatetix.playlet.profile.model.bean.UnlockHistory

class UnlockHistoryAdapter : BaseQuickAdapter<UnlockHistory, DataBindingHolder<ProfileItemUnlockHistoryBinding>>() {

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(
        holder: DataBindingHolder<ProfileItemUnlockHistoryBinding>, position: Int, item: UnlockHistory?
    ) {
        item ?: return
        val binding = holder.binding
        binding.tvSeriesTitle.text = item.englishName
        // chapterOrder 0 means no episode to show; INVISIBLE keeps the row's layout space instead
        // of collapsing it.
        if (item.chapterOrder != 0) {
            binding.tvEpisode.visibility = View.VISIBLE
            binding.tvEpisode.text = context.getString(R.string.profile_ep, item.chapterOrder)
        } else {
            binding.tvEpisode.visibility = View.INVISIBLE
        }
        if (TextSpanUtil.isArabic()){
            TextSpanUtil.applyRtl(binding.tvSeriesTitle)
        }else{
            TextSpanUtil.applyLtr(binding.tvSeriesTitle)
        }
        binding.tvBuyAt.text = item.buyAt
        when (item.unlockType) {
            // A null unlockType leaves the cost icon and text as the recycled row had them.
            null -> {}

            // Types 0 and 2 show the cost icon with totalAmount formatted into profile_cost; every
            // other value hides the icon, keeping its space, and shows the plain label "AD".
            0, 2 -> {
                binding.costIcon.visibility = View.VISIBLE
                binding.tvCost.text = context.getString(R.string.profile_cost, item.totalAmount)
            }

            else -> {
                binding.costIcon.visibility = View.INVISIBLE
                binding.tvCost.text = "AD"
            }
        }
        ImageUtils.loadRoundedCorners(binding.imgSeriesCover, item.coverUrl, 4)
    }

    override fun onCreateViewHolder(
        context: Context, parent: ViewGroup, viewType: Int
    ): DataBindingHolder<ProfileItemUnlockHistoryBinding> {
        return DataBindingHolder(com.quatetix.playlet.profile.R.layout.profile_item_unlock_history, parent)
    }

}
