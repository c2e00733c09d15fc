/*
 * Shows search history above a "popular dramas" batch in one RecyclerView, with both sections
 * joined by a single QuickAdapterHelper. History is reloaded on every resume and whenever the
 * fragment is shown again. Popular dramas are fetched three at a time, with a page counter that
 * advances per request. Deleting history first sets deletePosition and isLastItem, then sends the
 * ids through submitSearch; the searchResult observer reads those fields to drop one row or the
 * whole section. Touches and taps are passed to the host through LiveEventBus keys: 2 on
 * "search_activity_deal_event", or a keyword followed by 1.
 */
package com.quatetix.playlet.home.ui.fragment

import com.chad.library.adapter4.QuickAdapterHelper
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import com.quatetix.playlet.common.base.BaseAdapter
import com.quatetix.playlet.common.base.BaseApplication
import com.quatetix.playlet.common.util.EventTracker
import com.quatetix.playlet.home.R
import com.quatetix.playlet.home.databinding.HomeFragmentSearchBinding
import com.quatetix.playlet.home.model.bean.SearchHistoryBean
import com.quatetix.playlet.home.ui.adapter.SearchHistorySingleAdapter
import com.quatetix.playlet.home.ui.adapter.SearchPopularSingleAdapter
import com.quatetix.playlet.home.viewmodel.SearchViewModel
import com.therouter.TheRouter
import dagger.hilt.android.AndroidEntryPoint
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * 搜索结果(历史或者热词）
 */
@AndroidEntryPoint
class SearchHistoryFragment :
    Hilt_SearchHistoryFragment<HomeFragmentSearchBinding, SearchViewModel>() {


    override fun getLayoutRes(): Int {
        return R.layout.home_fragment_search
    }

    override fun initData() {
        super.initData()
        // Requests the first popular batch with the current page, which starts at 1;
        // loadSearchResults then advances it.
        loadSearchResults(page)
    }

    override fun initListeners() {
        super.initListeners()

        // Any touch on the list posts 2 to the host. Returning false leaves the touch to the
        // RecyclerView, so scrolling and item clicks still work.
        binding.rvSearch.setOnTouchListener { _, _ ->
            LiveEventBus.get("search_activity_deal_event", Int::class.java).post(2)
            false
        }
    }

    override fun initObservers() {
        super.initObservers()
        observeSearchHistory()
        observePopularDramas()
        observeDeleteEvents()
    }

    override fun initWidgets() {
        super.initWidgets()
        // The helper wraps an empty BaseAdapter. History is later inserted at index 0 and popular
        // is appended, so history always sits above popular.
        concatAdapter =
            QuickAdapterHelper.Builder(BaseAdapter<Any>())
                .build()
        binding.rvSearch.adapter = concatAdapter?.adapter
    }

    fun isLazyLoadEnabled(): Boolean {
        return false
    }


    private var historyAdapter: SearchHistorySingleAdapter? = null
    private var popularAdapter: SearchPopularSingleAdapter? = null
    private var concatAdapter: QuickAdapterHelper? = null
    /**
     * Next popular page to request. Example: requesting page 2 moves it to 3; if that reply holds
     * fewer than 3 items it resets to 1, so the next swap starts again from the first page.
     */
    private var page = 1

    /**
     * Row index of the pending single delete, read by observeDeleteEvents; -1 means none has been
     * requested yet.
     */
    private var deletePosition = -1

    /**
     * True when the pending delete will empty the history, which is either a single delete of the
     * only row or a clear-all.
     */
    private var isLastItem = false

    private var popularIndex = -1

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            // Plain show/hide does not call onResume, so history is refreshed here as well.
            loadHistory()
        }
    }

    override fun onResume() {
        super.onResume()
        loadHistory()
    }


    /*-----------热词-----------按关键字搜索--------------------*/
    private fun observePopularDramas() {

        viewModel.dramas.observeData { dramas ->
            if (dramas.isEmpty()) {
                // An empty reply only resets paging; the popular section already on screen stays
                // as it is.
                page = 1
                return@observeData
            } else {
                if (dramas.size < 3) {
                    //重置分页
                    page = 1
                }
            }

            if (popularAdapter != null) {
                // Removing the old adapter first keeps only one popular section in the helper.
                concatAdapter?.removeAdapter(popularAdapter!!)
            }

            popularAdapter = SearchPopularSingleAdapter(dramas.toMutableList())

            //换一批
            popularAdapter?.setClearCallback {
                LiveEventBus.get("search_activity_deal_event", Int::class.java).post(2)
                loadSearchResults(page)
                EventTracker.instance.trackEventWithPairs("search_popular_switch")
            }
            popularAdapter?.setItemPositionCallback {
                popularIndex = it
            }

            popularAdapter?.let {
                concatAdapter?.addAfterAdapter(it)
            }

            concatAdapter?.adapter?.notifyDataSetChanged()
        }
    }

    /**
     * A non-empty keyword is also recorded through searchByKeyword. The popular request is always
     * sent, with limit 3 and the keyword as "words".
     */
    fun loadSearchResults(page: Int, keyWord: String = "") {
        if (keyWord.isNotEmpty()) {
            searchByKeyword(keyWord)
        }
        val params = mutableMapOf<String, Any>(
            "page" to page,
            "limit" to 3,
            "words" to keyWord
        )
        // When the application's adLoaded flag is set, requests carry type=2; the same rule
        // appears in each request builder here.
        if(BaseApplication.instance.adLoaded){
            params["type"] = 2
        }
        viewModel.loadSearchDramas(params)
        // The parameter shadows the field, so this.page is needed; the field advances whatever
        // page was passed in.
        this.page++
    }

    private fun loadHistory() {
        // Stays empty unless adLoaded is set.
        val params = LinkedHashMap<String, Any>()
        if(BaseApplication.instance.adLoaded){
            params["type"] = 2
        }
        viewModel.loadHistory(params)
    }


    /**
    *
    * 记录用户搜索关键词
    * */
    private fun searchByKeyword(keyWord: String) {
        val params = mutableMapOf<String, Any>(
            "words" to keyWord
        )
        if(BaseApplication.instance.adLoaded){
            params["type"] = 2
        }
        viewModel.search(params)
    }

    private fun searchFromHistory(bean: SearchHistoryBean) {
        val params = mutableMapOf<String, Any>(
            "words" to bean.words,
            "book_id" to bean.bookId,
            "chapter_id" to bean.chapterId,
        )
        if(BaseApplication.instance.adLoaded){
            params["type"] = 2
        } else{
            // Otherwise the history entry's own type is sent, with 0 when it is null.
            params["type"] = bean.type ?: 0
        }
        viewModel.search(params)
    }

    /*-----------历史搜索记录---------------------------*/
    private fun observeSearchHistory() {
        viewModel.history.observeData { histories ->
            if (histories.isNotEmpty()) {
                // The first non-empty list creates the adapter and inserts it at the top; later
                // lists replace its rows. An empty list leaves the section untouched.
                if (historyAdapter == null) {
                    historyAdapter = SearchHistorySingleAdapter(histories.toMutableList())
                    historyAdapter?.let {
                        concatAdapter?.addAfterAdapter(0, it)
                    }
                    concatAdapter?.adapter?.notifyDataSetChanged()
                } else {
                    historyAdapter?.setHistories(histories)
                }

                // Callbacks are reattached on every emission, replacing the earlier ones with
                // identical handlers.
                historyAdapter?.let { adapter ->

                    adapter.setPositionCallback { position, items ->
                        deletePosition = position
                        // The clicked row's position is recorded before the request so the row can
                        // be removed once the server replies.
                        val it = items[position]
                        // isLastItem is true when this row is the only one left, so the whole
                        // section goes after the reply.
                        isLastItem = items.size <= 1
                        val ids = listOf(it.id)  // ← 创建一个元素的列表
                        val body = buildJsonBody(ids)
                        viewModel.submitSearch(body)

                    }

                    adapter.setListCallback { it ->
                        if (it.isNotEmpty()) {
                            // Handle clearing history
                            val ids = mutableListOf<Int>()
                            // Every listed entry's id goes into one request. isLastItem is set so
                            // the reply removes the section.
                            it.forEach { history ->
                                ids.add(history.id)
                            }
                            isLastItem = true
                            val body = buildJsonBody(ids)
                            viewModel.submitSearch(body)
                        }
                    }

                    adapter.setHistoryClickCallback {
                        //点击搜索后，保存到搜索历史记录
                        searchFromHistory(it)
                        // A history entry with a bookId opens content directly: type 1 opens the
                        // drama player. Type 2 opens the novel reader when novelLength is 2 and
                        // the novel detail screen otherwise. Any other type records the search but
                        // opens nothing.
                        if (it.bookId != 0) {
                            when (it.type) {
                                1 -> {
                                    // 跳转到短剧
                                    TheRouter.build("/watchplaylet/main")
                                        .withInt("bookId", it.bookId)
                                        .withString("coverUrl", "")
                                        .withString("from", "Search")
                                        .withString("bookName", it.words)
                                        .navigation()
                                }

                                2 -> {
                                    if (it.novelLength == 2) {
                                        //跳转到段落模式
                                        TheRouter.build("/novel/activity_novel_read")
                                            .withString("bookId", it.bookId.toString())
                                            .withString("from", "Search")
                                            .navigation()
                                    } else {
                                        TheRouter.build("/novel/activity_novel_detail")
                                            .withInt("novelId", it.bookId)
                                            .withInt("chapterId", it.chapterId)
                                            .withString("from", "Search")
                                            .navigation()
                                    }
                                }
                            }
                        } else {
                            // A keyword-only entry hands its words to the host, then posts event
                            // 1.
                            LiveEventBus.get("search_activity_key_words", String::class.java)
                                .post(it.words)
                            LiveEventBus.get("search_activity_deal_event", Int::class.java).post(1)
                        }
                    }


                }

            }
        }
    }


    /**
    * 监听删除的事件
    * */
    private fun observeDeleteEvents() {
        // Handles the reply to submitSearch. When the history becomes empty, the adapter is nulled
        // so the next non-empty history list recreates and reinserts it. deletePosition is not
        // reset after use.
        viewModel.searchResult.observeData {
            if (isLastItem) {
                historyAdapter?.let { adapter ->
                    adapter.clearHistories()
                    concatAdapter?.removeAdapter(adapter)
                    historyAdapter = null
                    concatAdapter?.adapter?.notifyDataSetChanged()
                }
            } else {
                if (deletePosition != -1) {
                    historyAdapter?.removeHistory(deletePosition)
                }
            }
        }
    }


    /**
     * Serialises the ids under key "ids": for example, ids [5, 7] become {"ids":[5,7]}, sent as a
     * UTF-8 JSON body.
     */
    private fun buildJsonBody(ids: List<Int>): RequestBody {
        val data = HashMap<String, Any>()
        data["ids"] = ids
        return Gson().toJson(data).toRequestBody("application/json;charset=utf-8".toMediaTypeOrNull())
    }
}
