/*
 * Shows popular searches as a header with a refresh control above one row that hosts a nested list
 * of dramas. Taps on nested items are routed by drama.type. Types 0 and 1 first report the
 * position to the host callback and then open the "/watchplaylet/main" page, marked as coming from
 * Search and as popular. Type 2 opens the novel detail page with novelId and chapterId, and any
 * other type does nothing. Taps on the header's rlRefresh run the more-click callback, and
 * refreshItem lets the host redraw one nested row.
 */
package com.quatetix.playlet.home.ui.section

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ext.ViewClickHelper
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.quatetix.playlet.home.R
import com.quatetix.playlet.home.databinding.HomeHeadPopularSearchBinding
import com.quatetix.playlet.home.databinding.HomeSectionSearchHistoryBinding
import com.quatetix.playlet.home.model.bean.DramaBean
import com.quatetix.playlet.home.ui.adapter.SearchPopularAdapter
import com.therouter.TheRouter
import io.github.luizgrp.sectionedrecyclerviewadapter.Section
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters

class SearchPopularSection(private val dramaBeans: List<DramaBean>) : Section(
    SectionParameters.builder()
        .itemResourceId(R.layout.home_section_search_history) // 使用自定义布局
        .headerResourceId(R.layout.home_head_popular_search)
        .build()
) {

    private val adapter = SearchPopularAdapter().apply {
        setOnItemClickListener { baseAdapter, _, position ->
            val drama = baseAdapter.getItem(position) as DramaBean
            if (drama.type == 0 || drama.type == 1) {
                // Only types 0 and 1 report the position; novel taps don't call this callback.
                this@SearchPopularSection.onItemClickListener?.invoke(position)
                TheRouter.build("/watchplaylet/main")
                    .h0("bookId", drama.bookId)
                    .withString("from", "Search")
                    .withString("coverUrl", drama.image)
                    .withBoolean("isPopular", true)
                    .withString("bookName", drama.title)
                    .navigation()
            } else if (drama.type == 2) {
                TheRouter.build("/novel/activity_novel_detail")
                    .h0("novelId", drama.bookId)
                    .h0("chapterId", drama.chapterId)
                    .withString("from", "Search")
                    .navigation()
            }
        }
    }

    // 事件回调
    private var onMoreClickListener: (() -> Unit)? = null
    private var onItemClickListener: ((Int) -> Unit)? = null

    override fun getContentItemsTotal(): Int {
        return 1
    }

    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder?) {
        // 处理头部布局的点击
        if (holder is HistoryHeaderViewHolder) {
            holder.dataBinding?.let {
                // The listener is attached through ViewClickHelper.onThrottleClick rather than
                // setOnClickListener, and it is attached again on every header bind.
                ViewClickHelper.onThrottleClick(it.rlRefresh) {
                    onMoreClickListener?.invoke()
                }
            }
        }
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        // 绑定自定义布局与 RecyclerView
        if (holder is HistoryItemViewHolder) {
            holder.dataBinding?.apply {
                this.recyclerView.adapter = adapter
                // dramaBeans is fixed at construction, so every bind passes the same list to m1,
                // and no method here replaces it.
                adapter.m1(dramaBeans)
            }
        }
    }

    override fun getHeaderViewHolder(view: View): RecyclerView.ViewHolder {
        return HistoryHeaderViewHolder(view)
    }

    override fun getItemViewHolder(view: View): RecyclerView.ViewHolder {
        return HistoryItemViewHolder(view)
    }

    /**
     * The row reuses the search history item binding, and the header uses the popular search
     * header binding, matching the layouts given to SectionParameters.
     */
    class HistoryItemViewHolder(itemView: View) : BaseDataBindingHolder<HomeSectionSearchHistoryBinding>(itemView) {
    }

    class HistoryHeaderViewHolder(itemView: View) : BaseDataBindingHolder<HomeHeadPopularSearchBinding>(itemView) {
    }

    // 设置事件回调
    fun setOnMoreClickListener(callBack: () -> Unit) {
        this.onMoreClickListener = callBack
    }

    fun setOnItemClickListener(callBack: (Int) -> Unit) {
        this.onItemClickListener = callBack
    }

    fun refreshItem(pos: Int) {
        // pos is a position in the nested adapter, not in the outer sectioned list.
        adapter.notifyItemChanged(pos)
    }
}
