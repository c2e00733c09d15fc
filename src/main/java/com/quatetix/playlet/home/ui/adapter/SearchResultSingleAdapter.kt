/*
 * Shows search results as one outer row whose single holder hosts a nested SearchResultAdapter.
 * Binding passes the keyword to the nested adapter and submits resultList. updateResults later
 * replaces the keyword and list on the nested adapter directly, without rebinding the outer row.
 * Taps on nested items go to onItemClick, which navigates with TheRouter by item type and tags
 * each route with the source set by setSourceCode.
 */
package com.quatetix.playlet.home.ui.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.BaseSingleItemAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.quatetix.playlet.home.R
import com.quatetix.playlet.home.databinding.HomeSearchResultBinding
import com.quatetix.playlet.home.model.bean.DramaBean
import com.therouter.TheRouter

class SearchResultSingleAdapter(searchResult: List<DramaBean>) :
    BaseSingleItemAdapter<List<DramaBean>, DataBindingHolder<HomeSearchResultBinding>>() {

    /**
     * Starts as the constructor list; updateResults replaces it with a mutable copy, so later
     * binds show the newest results.
     */
    private var resultList: List<DramaBean> = searchResult
    private var keyword: String? = null
    /**
     * Set by setSourceCode. When it is false, from is sent as Search; when it is true, from is
     * sent as Code. code defaults to the empty string and is passed on each of the three routes.
     */
    private var fromCode: Boolean = false
    private var code: String = ""


    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): DataBindingHolder<HomeSearchResultBinding> {
        return SearchResultViewHolder(R.layout.home_search_result, parent)
    }

    override fun onBindViewHolder(
        holder: DataBindingHolder<HomeSearchResultBinding>,
        item: List<DramaBean>?
    ) {
        if (holder is SearchResultViewHolder) {
            val binding = holder.binding
            keyword?.let {
                resultAdapter.setKeyword(it)
            }
            binding.recyclerView.adapter = resultAdapter
            resultAdapter.submitList(resultList)
        }
    }


    class SearchResultViewHolder(layoutId: Int, parent: ViewGroup) :
        DataBindingHolder<HomeSearchResultBinding>(layoutId, parent)

    /**
     * 搜索结果适配器
     */
    private val resultAdapter = SearchResultAdapter().apply {
        /**
         * Attached once, when the outer adapter is constructed, so every bind reuses this
         * listener.
         */
        setOnItemClickListener { adapter, view, position ->
            onItemClick(this@SearchResultSingleAdapter, adapter, view, position)
        }
    }

    companion object {
        // Opens the drama player, or the novel detail/reader page, for the clicked item
        private fun onItemClick(
            owner: SearchResultSingleAdapter,
            adapter: BaseQuickAdapter<*, *>,
            view: View,
            position: Int,
        ) {
            val item = adapter.getItem(position) as DramaBean
            when (item.type) {
                0, 1 -> {
                    // fromCode and code are read at tap time, so a setSourceCode call made after
                    // binding still applies.
                    TheRouter.build("/watchplaylet/main").withInt("bookId", item.bookId)
                        .withString("coverUrl", item.image)
                        .withString("from", if (!owner.fromCode)"Search" else "Code")
                        .withString("code", owner.code)
                        .withString("bookName", item.title)
                        .navigation()
                }

                2 -> {
                    // novelLength 2 opens the reader with bookId sent as a String; null or any
                    // other value opens the detail page with integer novelId and chapterId.
                    if (item.novelLength != null && item.novelLength == 2) {
                        TheRouter.build("/novel/activity_novel_read").withString("bookId", item.bookId.toString())
                            .withString("from", if (!owner.fromCode)"Search" else "Code")
                            .withString("code", owner.code)
                            .navigation()
                    } else {
                        TheRouter.build("/novel/activity_novel_detail").withInt("novelId", item.bookId)
                            .withInt("chapterId", item.chapterId)
                            .withString("from", if (!owner.fromCode)"Search" else "Code")
                            .withString("code", owner.code)
                            .navigation()
                    }
                }
            }
        }
    }


    fun setKeyword(word: String) {
        this.keyword = word
    }

    fun setSourceCode(type: Boolean,code:String="") {
        this.fromCode = type
        this.code=code
    }


    /**
     * Replaces the keyword and the list in place on the nested adapter. The outer row is not
     * notified, and a later outer bind submits this stored list again.
     */
    fun updateResults(word: String, data: List<DramaBean>) {
        this.keyword = word
        this.resultList = data.toMutableList()
        resultAdapter.submitList(resultList)
        resultAdapter.setKeyword(word)
    }
}
