/*
 * Shows search results as one row that hosts a nested list of dramas, with no header. Before
 * binding, the host can set a keyword, which the bind passes to the nested adapter, and code info,
 * which the click handler reads at tap time. A tap routes by drama.type, as the popular section
 * does. In both routes the page gets "from" set to "Code" when fromCode is true and "Search"
 * otherwise, and code is passed as well. showSearchResult replaces the list and the keyword
 * together and refreshes the whole nested list.
 */
package com.quatetix.playlet.home.ui.section

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.quatetix.playlet.home.R
import com.quatetix.playlet.home.databinding.HomeSectionSearchHistoryBinding
import com.quatetix.playlet.home.model.bean.DramaBean
import com.quatetix.playlet.home.ui.adapter.SearchResultAdapter
import com.therouter.TheRouter
import io.github.luizgrp.sectionedrecyclerviewadapter.Section
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters

// 搜索结果
class SearchResultSection(private var searchResult: List<DramaBean>) : Section(
    SectionParameters.builder()
        .itemResourceId(R.layout.home_section_search_history) // 使用自定义布局
        .build()
) {

    private val adapter = SearchResultAdapter().apply {
        setOnItemClickListener { baseAdapter, _, position ->
            val drama = baseAdapter.getItem(position) as DramaBean
            if (drama.type == 0 || drama.type == 1) {
                TheRouter.build("/watchplaylet/main")
                    .h0("bookId", drama.bookId)
                    .withString("coverUrl", drama.image)
                    .withString("from", if (!fromCode) "Search" else "Code")
                    .withString("code", code)
                    .withString("bookName", drama.title)
                    .navigation()
            } else if (drama.type == 2) {
                TheRouter.build("/novel/activity_novel_detail")
                    .h0("novelId", drama.bookId)
                    .h0("chapterId", drama.chapterId)
                    .withString("from", if (!fromCode) "Search" else "Code")
                    .withString("code", code)
                    .navigation()
            }
        }
    }

    /**
     * keyword stays null until setKeyword or showSearchResult is called, and while it is null the
     * bind skips adapter.setKeyword.
     */
    private var keyword: String? = null
    private var fromCode = false
    private var code = ""

    override fun getContentItemsTotal(): Int {
        return 1
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        // 绑定自定义布局与 RecyclerView
        if (holder is SearchResultViewHolder) {
            holder.dataBinding?.apply {
                keyword?.let {
                    // The keyword is given to the adapter before the adapter is attached and
                    // handed the list.
                    adapter.setKeyword(it)
                }
                this.recyclerView.adapter = adapter
                adapter.m1(searchResult)
            }
        }
    }

    override fun getItemViewHolder(view: View): RecyclerView.ViewHolder {
        return SearchResultViewHolder(view)
    }

    class SearchResultViewHolder(itemView: View) : BaseDataBindingHolder<HomeSectionSearchHistoryBinding>(itemView) {
    }

    // 设置关键词
    fun setKeyword(keyword: String) {
        this.keyword = keyword
    }

    /**
     * code defaults to empty when only fromCode is given. The handler reads both fields at tap
     * time, so a change here applies to the next tap without a rebind.
     */
    fun setCodeInfo(fromCode: Boolean, code: String = "") {
        this.fromCode = fromCode
        this.code = code
    }

    fun showSearchResult(keyword: String, data: List<DramaBean>) {
        this.keyword = keyword
        // The copy is stored in searchResult, so later binds pass to m1 the same list that P0
        // receives here.
        val list = data.toMutableList()
        searchResult = list
        this.adapter.P0(list)
        this.adapter.setKeyword(keyword)
        adapter.notifyDataSetChanged()
    }
}
