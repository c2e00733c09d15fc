/*
 * Wraps the search history list as one section: BaseSingleItemAdapter holds a single row whose
 * layout contains a clear-all button and a nested RecyclerView driven by historyAdapter. Binding
 * the section sets a wrapping Flexbox layout manager so the words flow into lines, attaches
 * historyAdapter and submits histories. Later changes go through clearHistories, removeHistory and
 * setHistories, which edit or replace histories and notify historyAdapter. Taps are reported
 * through listCallback and historyClickCallback.
 */
package com.quatetix.playlet.home.ui.adapter

import android.content.Context
import android.view.ViewGroup
import com.bytedance.applog.tracker.Tracker
import com.chad.library.adapter4.BaseSingleItemAdapter
import com.chad.library.adapter4.util.addOnDebouncedChildClick
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.quatetix.playlet.home.R
import com.quatetix.playlet.home.databinding.HomeSectionSearchHistoryBinding
import com.quatetix.playlet.home.model.bean.SearchHistoryBean
import com.therouter.getApplicationContext

class SearchHistorySingleAdapter(searchHistories: MutableList<SearchHistoryBean>) : BaseSingleItemAdapter<List<SearchHistoryBean>, DataBindingHolder<HomeSectionSearchHistoryBinding>>() {

    private var listCallback: ((List<SearchHistoryBean>) -> Unit)? = null
    private var positionCallback: ((Int, List<SearchHistoryBean>) -> Unit)? = null
    private var historyClickCallback: ((SearchHistoryBean) -> Unit)? = null

    private var histories:MutableList<SearchHistoryBean>
    init {
        histories = searchHistories
    }
    private val historyAdapter = SearchHistoryAdapter().apply {
        // Tapping a word passes the bean at that position of historyAdapter's current items to
        // historyClickCallback; nothing happens until setHistoryClickCallback has been called.
        addOnDebouncedChildClick(R.id.tv_search_word) { _, _, position ->
            historyClickCallback?.invoke(this.items[position])
        }
    }

    override fun onBindViewHolder(holder: DataBindingHolder<HomeSectionSearchHistoryBinding>, item: List<SearchHistoryBean>?) {
        // onCreateViewHolder always returns HistoryItemViewHolder, so this check passes for every
        // holder this adapter creates.
        if (holder is HistoryItemViewHolder) {
            val binding = holder.binding
            binding.homeHeadSearchHistory.clearAll.setOnClickListener {
                Tracker.onClick(it)
                // The clear-all tap only reports historyAdapter's current items to listCallback
                // and does not change the list here.
                listCallback?.invoke(historyAdapter.items)
            }
            val manager = FlexboxLayoutManager(getApplicationContext())
            //是否换行（
            // FlexWRap.NOWRAP---进行压缩，FlexWrap.WRAP----换行
            // FlexWrap.WRAP_REVERSE----翻转
            manager.flexWrap=FlexWrap.WRAP
            //定义对齐方式
            manager.justifyContent= JustifyContent.FLEX_START
            //水平轴与垂直轴之间的对齐方式，与justifyContent相对应
            manager.alignItems = AlignItems.STRETCH
            binding.recyclerView.layoutManager =manager
            binding.recyclerView.adapter = historyAdapter
            historyAdapter.submitList(histories)
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): DataBindingHolder<HomeSectionSearchHistoryBinding> {
        return HistoryItemViewHolder(R.layout.home_section_search_history,parent)
    }

    fun setListCallback(callBack:((List<SearchHistoryBean>)->Unit)){
        listCallback = callBack
    }
    fun setPositionCallback(callBack:((Int,List<SearchHistoryBean>)->Unit)){
        positionCallback = callBack
    }

    fun clearHistories(){
        histories.clear()
        historyAdapter.notifyDataSetChanged()
    }

    /**
     * The index check skips out-of-range positions. After a removal, the rows that shifted up are
     * notified again: removing index 1 of 4 entries refreshes the range starting at 1 with 2
     * items, while removing the last entry needs no range update.
     */
    fun removeHistory(position:Int){
        if (position < histories.size && histories.contains(histories[position])){
            histories.removeAt(position)
            historyAdapter.notifyItemRemoved(position)
            if (position != histories.size){
                historyAdapter.notifyItemRangeChanged(position,histories.size-position)
            }
        }
    }

    fun setHistoryClickCallback(callBack: (SearchHistoryBean) -> Unit) {
        historyClickCallback = callBack
    }
    fun setHistories(data: List<SearchHistoryBean>) {
        // Copies data into a new mutable list, so later removals here do not touch the caller's
        // list.
        histories = data.toMutableList()
        historyAdapter.submitList(histories)
    }

    class HistoryItemViewHolder(resId:Int,parent: ViewGroup) :
        DataBindingHolder<HomeSectionSearchHistoryBinding>(resId,parent)
}
