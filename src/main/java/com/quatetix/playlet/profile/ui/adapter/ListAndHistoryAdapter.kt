/*
 * Binds MyListItemData rows into one layout, with displayMode deciding whether the progress views
 * appear. In mode 1, the item's isNovel() chooses between a chapters string without the play view
 * and an episodes string with it. Both strings are formatted from chapterOrder and chapters. The
 * name direction and the rounded cover are applied on every bind.
 */
package com.quatetix.playlet.profile.ui.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import coil.size.Scale
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.draledor.base.util.ImageUtils
import com.draledor.common.R
import com.quatetix.playlet.common.util.TextSpanUtil
import com.quatetix.playlet.profile.databinding.ProfileItemMyListAndHistoryBinding
import com.quatetix.playlet.profile.model.bean.MyListItemData

/**
 * 我的收藏及最近播放列表使用的列表适配器
 */
class ListAndHistoryAdapter :
    BaseQuickAdapter<MyListItemData, DataBindingHolder<ProfileItemMyListAndHistoryBinding>>() {

    /**
     * 展示模式
     * * 0：简洁显示模式，隐藏章节进度
     * * 1：显示章节进度
     */
    var displayMode = 0

    override fun onBindViewHolder(
        holder: DataBindingHolder<ProfileItemMyListAndHistoryBinding>,
        position: Int,
        item: MyListItemData?
    ) {
        item ?: return
        val binding = holder.binding

        // tagView is hidden for every item, whatever the mode.
        binding.tagView.visibility = View.GONE

        when (displayMode) {
            0 -> {
                binding.rootLayout.visibility = View.GONE
                binding.playView.visibility = View.GONE
                binding.episodeCountView.visibility = View.GONE
            }

            1 -> {
                binding.rootLayout.visibility = View.VISIBLE
                binding.episodeCountView.visibility = View.VISIBLE

                if (item.isNovel()) {
                    binding.playView.visibility = View.GONE
                    // For example, chapterOrder 3 and chapters 40 fill the two placeholders of
                    // common_chapters_tip in that order.
                    binding.episodeCountView.text =
                        String.format(context.getString(R.string.common_chapters_tip),
                            item.chapterOrder,
                            item.chapters)
                } else {
                    binding.playView.visibility = View.VISIBLE
                    binding.episodeCountView.text =
                        String.format(context.getString(R.string.common_episodes_tip),
                            item.chapterOrder,
                            item.chapters)
                }
            }
        }

        binding.nameView.text = item.name

        if (TextSpanUtil.isArabic()) {
            TextSpanUtil.applyRtl(binding.nameView)
        } else {
            TextSpanUtil.applyLtr(binding.nameView)
        }

        // Scale.FIT asks Coil to fit the whole cover inside the view bounds instead of cropping
        // it.
        ImageUtils.loadRoundedCorners(binding.coverView,
            item.coverUrl,
            6,
            scaleType = Scale.FIT)
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): DataBindingHolder<ProfileItemMyListAndHistoryBinding> {
        return DataBindingHolder(com.quatetix.playlet.profile.R.layout.profile_item_my_list_and_history, parent)
    }
}
