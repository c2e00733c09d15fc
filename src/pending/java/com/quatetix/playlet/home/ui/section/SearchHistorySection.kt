/*
 * Shows the search history as a header with a clear button above one row that hosts a nested list
 * of past searches. The section keeps the list and three optional callbacks set by the host. A
 * clear tap passes the adapter's current data, a tap on a word passes that entry, and a tap on the
 * delete area passes the position and the adapter's data. The callbacks only report taps. The list
 * itself changes through clearAll, removeItem and setData, which edit searchHistories and notify
 * the nested adapter.
 */
package com.quatetix.playlet.home.ui.section

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.applog.tracker.Tracker
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.quatetix.playlet.home.R
import com.quatetix.playlet.home.databinding.HomeHeadSearchHistoryBinding
import com.quatetix.playlet.home.databinding.HomeSectionSearchHistoryBinding
import com.quatetix.playlet.home.model.bean.SearchHistoryBean
import com.quatetix.playlet.home.ui.adapter.SearchHistoryAdapter
import io.github.luizgrp.sectionedrecyclerviewadapter.Section
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters

// 历史搜索
class SearchHistorySection(
    private var searchHistories: MutableList<SearchHistoryBean>
) : Section(
    SectionParameters.builder()
        .itemResourceId(R.layout.home_section_search_history) // 使用自定义布局
        .headerResourceId(R.layout.home_head_search_history)
        .build()
) {

    /**
     * Child views must be registered with addChildClickViewIds before the child click listener
     * receives taps on them, and the listener then dispatches by view id.
     */
    private val adapter = SearchHistoryAdapter().apply {
        addChildClickViewIds(R.id.tv_search_word, R.id.rl_delete)
        // The callback fields are declared below the adapter, but this lambda reads them only when
        // a tap arrives, after construction has finished; a null callback makes the tap do
        // nothing.
        setOnItemChildClickListener { _, view, position ->
            val viewId = view.id
            when (viewId) {
                R.id.tv_search_word -> {
                    // The label picks the section's own callback field from inside the adapter's
                    // apply block.
                    this@SearchHistorySection.onItemClickListener?.invoke(adapter.data[position])
                }
                R.id.rl_delete -> {
                    onDeleteListener?.invoke(position, adapter.data)
                }
            }
        }
    }

    // 事件回调
    private var onHeaderClickListener: ((MutableList<SearchHistoryBean>) -> Unit)? = null
    private var onDeleteListener: ((Int, MutableList<SearchHistoryBean>) -> Unit)? = null
    private var onItemClickListener: ((SearchHistoryBean) -> Unit)? = null

    private fun onHeaderClick(view: View) {
        Tracker.onClick(view)
        // The callback gets adapter.data, the adapter's list, rather than searchHistories.
        onHeaderClickListener?.invoke(adapter.data)
    }

    override fun getContentItemsTotal(): Int {
        return 1
    }

    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder?) {
        // 处理头部布局的点击
        if (holder is HistoryHeaderViewHolder) {
            holder.dataBinding?.let {
                // The click listener is set again on every header bind, replacing the one from the
                // previous bind on that button.
                it.btnClear.setOnClickListener { view -> onHeaderClick(view) }
            }
        }
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        // 绑定自定义布局与 RecyclerView
        if (holder is HistoryItemViewHolder) {
            holder.dataBinding?.apply {
                this.recyclerView.adapter = adapter
                // Every bind attaches the same adapter and passes the current searchHistories to
                // P0.
                adapter.P0(searchHistories)
            }
        }
    }

    override fun getHeaderViewHolder(view: View): RecyclerView.ViewHolder {
        return HistoryHeaderViewHolder(view)
    }

    override fun getItemViewHolder(view: View): RecyclerView.ViewHolder {
        return HistoryItemViewHolder(view)
    }

    class HistoryItemViewHolder(itemView: View) : BaseDataBindingHolder<HomeSectionSearchHistoryBinding>(itemView) {
    }

    class HistoryHeaderViewHolder(itemView: View) : BaseDataBindingHolder<HomeHeadSearchHistoryBinding>(itemView) {
    }

    // 清空所有历史记录
    fun clearAll() {
        // When the list came from the constructor, it is the caller's own list, so the caller sees
        // it emptied too; after setData it is a private copy.
        searchHistories.clear()
        adapter.notifyDataSetChanged()
    }

    // 删除单个 item
    fun removeItem(position: Int) {
        // Positions at or past the end are ignored. For example, with 5 entries, removing position
        // 2 leaves 4 entries, notifies the removal at 2, and then marks positions 2 and 3 changed
        // (4 − 2 = 2) so they rebind. Removing position 4 leaves 4 entries and skips the range
        // update, because no rows follow it.
        if (position < searchHistories.size && searchHistories.contains(searchHistories[position])) {
            searchHistories.removeAt(position)
            adapter.notifyItemRemoved(position)
            if (position != searchHistories.size) { // 如果移除的是最后一个，忽略
                adapter.notifyItemRangeChanged(position, searchHistories.size - position)
            }
        }
    }

    // 设置事件回调
    fun setOnHeaderClickListener(callBack: (MutableList<SearchHistoryBean>) -> Unit) {
        this.onHeaderClickListener = callBack
    }

    fun setOnDeleteListener(callBack: (Int, MutableList<SearchHistoryBean>) -> Unit) {
        this.onDeleteListener = callBack
    }

    fun setOnItemClickListener(callBack: (SearchHistoryBean) -> Unit) {
        this.onItemClickListener = callBack
    }

    fun setData(data: MutableList<SearchHistoryBean>) {
        // The incoming list is copied, so later edits by clearAll or removeItem don't reach the
        // caller's list; the copy is passed to P0 before a full refresh.
        this.searchHistories = data.toMutableList()
        this.adapter.P0(this.searchHistories)
        adapter.notifyDataSetChanged()
    }
}
