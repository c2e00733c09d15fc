/*
 * Binds each watch record into a play-history card. The record is assigned to the binding, its
 * cover is loaded with rounded corners of radius 6, and the progress text is filled in. The
 * progress text depends on whether the record knows its total chapter count. Layouts come from the
 * home module's resources, while strings and colours come from the common resources.
 */
package com.quatetix.playlet.home.ui.adapter

import android.content.Context
import android.view.ViewGroup

import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.draledor.base.util.ImageUtils
import com.draledor.common.R
import com.quatetix.playlet.common.model.WatchRecordBean
import com.quatetix.playlet.common.util.TextSpanUtil
import com.quatetix.playlet.home.databinding.HomeItemPlayHistoryItemBinding

class HomePlayHistoryAdapter :
    BaseQuickAdapter<WatchRecordBean, DataBindingHolder<HomeItemPlayHistoryItemBinding>>() {
    override fun onBindViewHolder(
        holder: DataBindingHolder<HomeItemPlayHistoryItemBinding>,
        position: Int,
        item: WatchRecordBean?
    ) {
        // A null item leaves the holder showing whatever it was last bound to.
        if (item == null) {
            return
        }
        holder.binding.apply {
            watchRecord = item
            item.coverUrl?.let {
                ImageUtils.loadRoundedCorners(ivCover, it, 6)
            }
            // With a known total, the full text is built from chapterOrder and chapters, and the
            // current-episode text is highlighted inside it. For chapterOrder 3 and chapters 10,
            // the text formatted from 3 is coloured within the text formatted from 3 and 10.
            if (item.chapters != 0) {
                val currentEpisode =
                    String.format(context.getString(R.string.home_current_eps), item.chapterOrder)
                val totalEpisodes =
                    String.format(
                        context.getString(R.string.home_all_eps),
                        item.chapterOrder,
                        item.chapters
                    )
                val span = TextSpanUtil.highlightColor(
                    totalEpisodes,
                    TextSpanUtil.getColor(R.color.color_BE65FF),
                    false,
                    currentEpisode
                )
                tvWatchTo.text = span
            } else {
                tvWatchTo.text =
                    String.format(context.getString(R.string.home_watch_to), item.chapterOrder)
            }
            // Evaluates the pending data-binding expressions now, so the assigned record shows on
            // this bind rather than on a later frame.
            executePendingBindings()
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): DataBindingHolder<HomeItemPlayHistoryItemBinding> {
        return DataBindingHolder(com.quatetix.playlet.home.R.layout.home_item_play_history_item, parent)
    }
}
