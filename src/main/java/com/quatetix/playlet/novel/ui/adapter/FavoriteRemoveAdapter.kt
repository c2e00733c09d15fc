/*
 * Binds favourite rows for selection, where every row shows a marker driven by the item's
 * isChecked flag and getCheckedItems returns the items whose flag is set. A mode field, changed
 * through setMode, decides whether the progress block is hidden or filled using the same novel and
 * episode rules as the plain favourite list.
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
import com.quatetix.playlet.novel.databinding.NovelItemFavoriteBinding
import com.quatetix.playlet.profile.model.bean.MyListItemData

class FavoriteRemoveAdapter() :
    BaseQuickAdapter<MyListItemData, DataBindingHolder<NovelItemFavoriteBinding>>() {
    // 0: tips hidden, 1: reading/watching progress shown
    private var mode: Int = 0

    /**
     * Reads isChecked directly from the items, so the result depends on whichever code toggles
     * that flag.
     */
    fun getCheckedItems(): List<MyListItemData> {
        return this.items.filter { it.isChecked }
    }

    override fun onBindViewHolder(
        holder: DataBindingHolder<NovelItemFavoriteBinding>,
        position: Int,
        item: MyListItemData?
    ) {
        if (item == null)
            return


        val binding = holder.binding

        // Selection styling is applied on every bind, whatever the mode.
        binding.imgSel.visibility = View.VISIBLE
        // 应用选择样式
        binding.imgCover.foreground =
            ContextCompat.getDrawable(BaseApplication.instance, R.drawable.novel_fg_item)
        binding.imgSel.setImageDrawable(
            ResourcesCompat.getDrawable(
                binding.imgSel.context.resources,
                if (item.isChecked) R.mipmap.novel_sel else R.mipmap.novel_unsel,
                binding.imgSel.context.theme
            )
        )

        binding.tvTitle.text = item.name
        if (mode == 0) {
            binding.clTips.visibility = View.GONE
        } else if (mode == 1) {
            if (item?.isNovel() == true) {
                // In mode 1 the whole clTips container is toggled, not only the text. A novel with
                // 0 chapters hides it; otherwise chapterOrder 2 of 10 shows Chap.2/Chap.10.
                if(item?.chapters == 0)
                    binding.clTips.visibility = View.GONE
                else {
                    binding.clTips.visibility = View.VISIBLE
                    binding.tvTips.text =
                        "Chap.${item.chapterOrder}/Chap.${item.chapters}"
                }
            } else{
                // Other items hide the block when onlineChapter or chapterOrder is 0, and
                // otherwise show EP.order/EP.chapters.
                if((item?.onlineChapter ==0) || (item?.chapterOrder == 0)) {
                    binding.clTips.visibility = View.GONE
                } else{
                    binding.clTips.visibility = View.VISIBLE
                    binding.tvTips.text =
                        "EP.${item.chapterOrder}/EP.${item.chapters}"
                }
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

    /**
     * Only stores the value; rows already bound keep their old look until they are bound again.
     */
    fun setMode(type: Int) {
        mode = type
    }
}
