/*
 * Shows a section's novels as one row that holds a two-column grid. One Novel101Adapter is created
 * per section and reused across binds. Each bind attaches it and passes it the section's items.
 * Tapping a grid item routes to the novel detail screen for that item.
 */
package com.quatetix.playlet.novel.ui.section

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.draledor.base.decoration.GridSpacingItemDecoration
import com.draledor.base.ext.android.content.dp2px
import com.quatetix.playlet.novel.R
import com.quatetix.playlet.novel.databinding.NovelItem101Binding
import com.quatetix.playlet.novel.model.bean.NovelBean
import com.quatetix.playlet.novel.model.bean.NovelSectionBean
import com.quatetix.playlet.novel.ui.adapter.Novel101Adapter
import com.therouter.TheRouter
import io.github.luizgrp.sectionedrecyclerviewadapter.Section
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters

class Novel101Section(
    private val section: NovelSectionBean
) : Section(SectionParameters.builder().itemResourceId(R.layout.novel_item_101).build()) {

    /**
     * Created once per section, so rebinding the row reuses the same adapter instead of building a
     * new one.
     */
    private val adapter = Novel101Adapter()

    init {
        // The lambda forwards the adapter, tapped view and position to openNovelDetail.
        adapter.v1 { adapter, view, i -> openNovelDetail(adapter, view, i) }
    }

    /**
     * 打开小说详情页
     */
    private fun openNovelDetail(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        // The hard cast throws if the item at this position is not a NovelBean.
        val dataBean = adapter.getItem(i) as NovelBean
        TheRouter.build("/novel/activity_novel_detail")
            .h0("novelId", dataBean.id)
            .o0("from", "Novel")
            .navigation()
    }


    /**
     * The whole grid lives in one row, whatever the number of items in the section.
     */
    override fun getContentItemsTotal(): Int {
        return 1
    }

    override fun getItemViewHolder(view: View): RecyclerView.ViewHolder {
        return NovelItem101ViewHolder(view)
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        if (holder is NovelItem101ViewHolder) {
            holder.dataBinding?.let {
                it.rvList.adapter = adapter
                // Called on every bind with the same section items, so the grid reflects
                // section.items each time the row is bound.
                adapter.m1(this.section.items)
            }
        }
    }

    class NovelItem101ViewHolder(itemView: View) :
        BaseDataBindingHolder<NovelItem101Binding>(itemView) {
        init {
            dataBinding?.let {
                // The layout manager and spacing decoration are set in the holder's init, so each
                // holder gets them once. Adding the decoration on every bind would stack the
                // spacing.
                it.rvList.layoutManager = GridLayoutManager(itemView.context, 2)
                it.rvList.addItemDecoration(GridSpacingItemDecoration(2, dp2px(itemView.context, 15), false))
            }
        }
    }
}
