/*
 * Fills each watch-history row with a WatchRecordBean's title, cover and last-watched chapter. It
 * also shows a chapter-count line whose wording and visibility depend on whether the record is a
 * novel.
 */
package com.quatetix.playlet.profile.ui.adapter

import androidx.core.view.isVisible
import coil.size.Scale
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.draledor.base.util.ImageLoadUtils
import com.quatetix.playlet.common.model.WatchRecordBean
import com.quatetix.playlet.profile.R
import com.quatetix.playlet.profile.databinding.ProfileItemPlayHistoryBinding

class PlayHistoryAdapter :
    BaseQuickAdapter<WatchRecordBean, BaseDataBindingHolder<ProfileItemPlayHistoryBinding>>(R.layout.profile_item_play_history) {
    override fun convert(
        holder: BaseDataBindingHolder<ProfileItemPlayHistoryBinding>, item: WatchRecordBean
    ) {
        holder.dataBinding?.let {
            it.title.text = item.bookName
            // Novels show the total chapter count, and the line is hidden when that count is 0.
            if (item.isNovel) {
                if (item.chapters == 0) it.chapters.isVisible = false
                else {
                    it.chapters.isVisible = true
                    it.chapters.text =
                        context.getString(R.string.profile_all_chapters).format(item.chapters)
                }
            } else {
                // For other records, both counts must be non-zero or the line is hidden. For
                // example, onlineChapters 12 and chapters 40 shows the update-to text with 12,
                // while 40 and 40 shows the all-episodes text with 40.
                if (item.onlineChapters != 0 && item.chapters != 0) {
                    it.chapters.isVisible = true
                    it.chapters.text =
                        if (item.onlineChapters < item.chapters) context.getString(R.string.profile_update_to)
                            .format(item.onlineChapters) else context.getString(R.string.profile_all_episodes)
                            .format(item.chapters)
                } else {
                    it.chapters.isVisible = false
                }
            }
            ImageLoadUtils.loadImage(it.imgCover, item.coverUrl, 6, Scale.FIT)
            // chapterOrder is formatted into the watch-to string for every record, whatever its
            // type.
            it.history.text =
                context.getString(R.string.profile_watch_to_history).format(item.chapterOrder)
        }
    }
}
