/*
 * Binds viewing-history rows of MyListItemData into the play-history layout, with a selection mode
 * fixed when the adapter is built. In choice mode each row shows a checked or unchecked marker
 * taken from the item's isChecked flag and hides its delete button, and getCheckedItems reads
 * those same flags back. The update label follows one rule for novels and another for other items,
 * and then the cover and the watched-to chapter are filled in.
 */
package com.quatetix.playlet.novel.ui.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import coil.size.Scale

import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.draledor.base.util.ImageUtils
import com.quatetix.playlet.common.base.BaseApplication
import com.quatetix.playlet.novel.R
import com.quatetix.playlet.novel.databinding.NovelItemPlayHistoryBinding
import com.quatetix.playlet.profile.model.bean.MyListItemData

class DramaHistoryAdapter(val choiceMode: Boolean = false) :
    BaseQuickAdapter<MyListItemData, DataBindingHolder<NovelItemPlayHistoryBinding>>() {

    /**
     * Filters the current list by the isChecked flag on the items themselves, so an empty list or
     * a list with nothing checked returns an empty list.
     */
    fun getCheckedItems(): List<MyListItemData> {
        return this.items.filter { it.isChecked }
    }

    override fun onBindViewHolder(
        holder: DataBindingHolder<NovelItemPlayHistoryBinding>,
        position: Int,
        item: MyListItemData?
    ) {
        // A null item returns at once and leaves the recycled row as it was.
        if (item == null)
            return

        val binding = holder.binding

        // 应用选择样式
        if (choiceMode) {
            binding.imgSel.visibility = View.VISIBLE
            binding.imgCover.foreground =
                ContextCompat.getDrawable(BaseApplication.instance, R.drawable.novel_fg_item)
            binding.imgSel.setImageDrawable(
                ResourcesCompat.getDrawable(
                    binding.imgSel.context.resources,
                    if (item.isChecked) R.mipmap.novel_sel else R.mipmap.novel_unsel,
                    binding.imgSel.context.theme
                )
            )
        }

        // 设置标题
        binding.tvName.text = item.name

        // 设置更新状态/ 全部章节
        if (item?.isNovel() == true) {
            when {
                // A novel with zero chapters hides the label; any other count fills the
                // home_all_chapters string with that count.
                item.chapters == 0 -> {
                    binding.tvUpdate.visibility = View.GONE
                }

                else -> {
                    binding.tvUpdate.visibility = View.VISIBLE
                    binding.tvUpdate.text =
                        String.format(
                            context.getString(com.draledor.common.R.string.home_all_chapters),
                            item.chapters
                        )
                }
            }
        } else {
            // For other items, take onlineChapter 8, chapters 20 and chapterOrder 3: the first
            // case fails and 8 < 20 gives profile_update_to with 8. With onlineChapter 20 the else
            // case gives profile_all_episodes with 20. If onlineChapter or chapterOrder is 0, the
            // label is hidden.
            when {
                (item?.onlineChapter == 0) || (item.chapterOrder == 0) -> {
                    binding.tvUpdate.visibility = View.GONE
                }

                item.onlineChapter < item.chapters -> {
                    binding.tvUpdate.visibility = View.VISIBLE
                    binding.tvUpdate.text = String.format(
                        context.getString(com.draledor.common.R.string.profile_update_to),
                        item.onlineChapter
                    )
                }

                else -> {
                    binding.tvUpdate.visibility = View.VISIBLE
                    binding.tvUpdate.text = String.format(
                        context.getString(com.draledor.common.R.string.profile_all_episodes),
                        item.chapters
                    )
                }
            }
        }

        ImageUtils.loadRoundedCorners(
            binding.imgCover, item.coverUrl, 6, Scale.FIT
        )
        // The chapter order is passed as a String, so the resource's placeholder receives text
        // rather than a number.
        binding.tvChapterOrder.text =
            String.format(
                context.getString(com.draledor.common.R.string.profile_watch_to_history),
                item.chapterOrder.toString()
            )

        // The delete button is the opposite of the selection marker, so it shows only outside
        // choice mode.
        binding.imgDelete.visibility = if (choiceMode) View.GONE else View.VISIBLE
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): DataBindingHolder<NovelItemPlayHistoryBinding> {
        return DataBindingHolder(R.layout.novel_item_play_history, parent)
    }
}
