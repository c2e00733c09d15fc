/*
 * Binds each AutoUnlockEpisode to a profile_item_unlock_series row: onCreateViewHolder inflates
 * the data-binding holder, and onBindViewHolder fills the title, the "watch to" line and a rounded
 * cover. The title's text direction is chosen on every bind from TextSpanUtil.isArabic(), so a
 * change of language shows up the next time rows are rebound.
 */
package com.quatetix.playlet.profile.ui.adapter

import android.content.Context
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.draledor.base.util.ImageUtils
import com.draledor.common.R
import com.quatetix.playlet.common.util.TextSpanUtil
import com.quatetix.playlet.profile.databinding.ProfileItemUnlockSeriesBinding
import com.quatetix.playlet.profile.model.bean.AutoUnlockEpisode

class AutoUnlockSeriesAdapter :
    BaseQuickAdapter<AutoUnlockEpisode, DataBindingHolder<ProfileItemUnlockSeriesBinding>>() {

    override fun onBindViewHolder(
        holder: DataBindingHolder<ProfileItemUnlockSeriesBinding>,
        position: Int,
        item: AutoUnlockEpisode?
    ) {
        // A null item returns before any view is written, so the recycled row keeps whatever the
        // previous item put there.
        if (item == null) return
        val binding = holder.binding

        binding.tvSeriesTitle.text = item.bookName
        // lastChapterName is the format argument of the shared profile_watch_to string from the
        // common module.
        binding.tvWatchTo.text = context.getString(R.string.profile_watch_to, item.lastChapterName)
        ImageUtils.loadRoundedCorners(binding.imgSeriesCover, item.image, 4)

        // Direction is set in both branches because holders are recycled, so a row reused after an
        // Arabic bind is put back to LTR.
        if (TextSpanUtil.isArabic()) {
            TextSpanUtil.applyRtl(binding.tvSeriesTitle)
        } else {
            TextSpanUtil.applyLtr(binding.tvSeriesTitle)
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): DataBindingHolder<ProfileItemUnlockSeriesBinding> {
        return DataBindingHolder(com.quatetix.playlet.profile.R.layout.profile_item_unlock_series, parent)
    }
}
