/*
 * Binds favourite MyListItemData rows into the favourite layout with a current/total progress tip.
 * The tip's prefix and the rule for hiding it depend on whether the item is a novel.
 */
package com.quatetix.playlet.novel.ui.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup

import coil.size.Scale

import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.draledor.base.util.ImageUtils
import com.quatetix.playlet.novel.R
import com.quatetix.playlet.novel.databinding.NovelItemFavoriteBinding
import com.quatetix.playlet.profile.model.bean.MyListItemData

class FavoriteAdapter() :
    BaseQuickAdapter<MyListItemData, DataBindingHolder<NovelItemFavoriteBinding>>() {

    override fun onBindViewHolder(
        holder: DataBindingHolder<NovelItemFavoriteBinding>,
        position: Int,
        item: MyListItemData?
    ) {
        // A null item leaves the recycled row unchanged.
        if (item == null)
            return


        val binding = holder.binding

        binding.tvTitle.text = item.name

        if (item?.isNovel() == true) {
            // Novels hide the tip only when chapters is 0. Otherwise chapterOrder 3 of 12 gives
            // Chap.3/Chap.12, and chapterOrder 0 still shows Chap.0/Chap.12.
            if(item?.chapters == 0)
                binding.tvTips.visibility = View.GONE
            else {
                binding.tvTips.visibility = View.VISIBLE
                binding.tvTips.text =
                    "Chap.${item.chapterOrder}/Chap.${item.chapters}"
            }
        } else{
            // Other items hide the tip when either onlineChapter or chapterOrder is 0. Otherwise
            // order 5 with 30 chapters shows EP.5/EP.30, and the total comes from chapters, not
            // onlineChapter.
            if((item?.onlineChapter ==0) || (item?.chapterOrder == 0)) {
                binding.tvTips.visibility = View.GONE
            } else{
                binding.tvTips.visibility = View.VISIBLE
                binding.tvTips.text =
                    "EP.${item.chapterOrder}/EP.${item.chapters}"
            }
        }

        ImageUtils.loadRoundedCorners(
            binding.imgCover, item.coverUrl, 6, Scale.FIT
        )
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): DataBindingHolder<NovelItemFavoriteBinding> {
        return DataBindingHolder(R.layout.novel_item_favorite, parent)
    }
}
