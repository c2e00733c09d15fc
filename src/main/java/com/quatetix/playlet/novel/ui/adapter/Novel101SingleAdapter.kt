/*
 * Shows one section as a single row that holds a two-column nested grid of novels. One inner
 * Novel101Adapter belongs to each section adapter and receives the section's items each time the
 * row is bound; tapping a novel opens the novel detail route with its id. The grid layout manager
 * and spacing decoration are set once when the holder is created.
 */
package com.quatetix.playlet.novel.ui.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager

import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.BaseSingleItemAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.quatetix.playlet.common.base.GridSpacingItemDecorationSupportRTL
import com.draledor.base.ext.android.content.dpToPx
import com.quatetix.playlet.novel.R
import com.quatetix.playlet.novel.databinding.NovelItem101Binding
import com.quatetix.playlet.novel.model.bean.NovelBean
import com.quatetix.playlet.novel.model.bean.NovelSectionBean
import com.therouter.TheRouter

class Novel101SingleAdapter(private val section: NovelSectionBean) :
    BaseSingleItemAdapter<NovelSectionBean, DataBindingHolder<NovelItem101Binding>>() {

    /**
     * Created once and reused across binds, so the click listener attached in init stays in place.
     */
    private val adapter = Novel101Adapter()

    init {
        // 设置点击监听
        adapter.setOnItemClickListener { adapter, view, i ->
            openNovelDetail(adapter, view, i)
        }
    }

    override fun onBindViewHolder(
        holder: DataBindingHolder<NovelItem101Binding>,
        item: NovelSectionBean?
    ) {
        // onCreateViewHolder always returns a NovelItem101ViewHolder, so holders made here pass
        // this check. The list comes from the constructor's section, not from the item argument.
        if (holder is NovelItem101ViewHolder) {
            holder.binding.rvNovel.adapter = adapter
            adapter.submitList(section.items)
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): DataBindingHolder<NovelItem101Binding> {
        return NovelItem101ViewHolder(R.layout.novel_item_101, parent)
    }

    class NovelItem101ViewHolder(resId: Int, parent: ViewGroup) :
        DataBindingHolder<NovelItem101Binding>(resId, parent) {
        init {
            binding.rvNovel.layoutManager =
                GridLayoutManager(itemView.context, 2)
            // Added in the holder's init rather than on bind, because each addItemDecoration call
            // adds one more decoration.
            binding.rvNovel.addItemDecoration(
                GridSpacingItemDecorationSupportRTL(
                    2,
                    itemView.context.dpToPx(15),
                    false
                )
            )
        }
    }

    companion object {
        private fun openNovelDetail(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
            // Casts the clicked item to NovelBean, then navigates with its id as novelId and with
            // from set to Novel.
            val bean = adapter.getItem(i) as NovelBean

            bean.let {
                TheRouter.build("/novel/activity_novel_detail")
                    .withInt("novelId", it.id)
                    .withString("from", "Novel")
                    .navigation()
            }
        }
    }
}
