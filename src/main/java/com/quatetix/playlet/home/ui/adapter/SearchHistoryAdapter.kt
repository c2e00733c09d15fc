/*
 * Shows each search history entry as a single word in the home_item_search_history row, inflating
 * the row through DataBindingHolder and writing SearchHistoryBean.words into searchWord.
 */
package com.quatetix.playlet.home.ui.adapter

import android.content.Context
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.quatetix.playlet.home.R
import com.quatetix.playlet.home.databinding.HomeItemSearchHistoryBinding
import com.quatetix.playlet.home.model.bean.SearchHistoryBean

class SearchHistoryAdapter : BaseQuickAdapter<SearchHistoryBean, DataBindingHolder<HomeItemSearchHistoryBinding>>() {
    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): DataBindingHolder<HomeItemSearchHistoryBinding> {
        return DataBindingHolder(R.layout.home_item_search_history, parent)
    }

    override fun onBindViewHolder(
        holder: DataBindingHolder<HomeItemSearchHistoryBinding>,
        position: Int,
        item: SearchHistoryBean?
    ) {
        // A null item sets the text to null, which clears any word left over from a recycled row.
        holder.binding.searchWord.text = item?.words
    }

}
