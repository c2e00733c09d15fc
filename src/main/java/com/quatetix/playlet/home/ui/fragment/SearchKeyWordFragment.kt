/*
 * Runs a keyword search and lists the matches, then opens the drama player, novel reader or novel
 * detail screen for the entry chosen. The query goes out through SearchViewModel when initData
 * runs or when a keyword arrives on "refresh_key_words_event", and results come back through the
 * popularSearch observer. That observer keeps the last result and its passwordSearch flag, which
 * the click handler and handleCodeInput read to choose routes and the "Code" or "Search" source.
 * Each opened entry is first reported through reportDramaSearch, which calls viewModel.search.
 */
package com.quatetix.playlet.home.ui.fragment

import com.jeremyliao.liveeventbus.LiveEventBus
import com.quatetix.playlet.common.base.BaseApplication
import com.quatetix.playlet.common.util.EventTracker
import com.quatetix.playlet.home.R
import com.quatetix.playlet.home.databinding.HomeFragmentSearchBinding
import com.quatetix.playlet.home.model.bean.DramaBean
import com.quatetix.playlet.home.model.bean.PopularSearchBean
import com.quatetix.playlet.home.ui.adapter.SearchWordsAdapter
import com.quatetix.playlet.home.viewmodel.SearchViewModel
import com.therouter.TheRouter
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SearchKeyWordFragment : Hilt_SearchKeyWordFragment<HomeFragmentSearchBinding, SearchViewModel>() {

    /**
     * Stays empty unless setKeyWord runs before initData, so the first query can send an empty
     * "words" value.
     */
    private var keyWord: String = ""

    private val wordsAdapter = SearchWordsAdapter()

    /**
     * Holds the last non-null result, and handleCodeInput does nothing while this is still null.
     */
    private var popularSearch: PopularSearchBean? = null

    override fun getLayoutRes()= R.layout.home_fragment_search

    override fun initWidgets() {
        super.initWidgets()
        // Attaches the adapter with an empty list so the list has an adapter before the first
        // result arrives.
        resetSearchList()
    }

    fun setKeyWord(key:String){
        keyWord = key
    }

    override fun initObservers() {
        super.initObservers()
        viewModel.popularSearch.observe(this) { info ->
            if (info != null) {
                popularSearch = info

                // Tracking runs only for non-empty results: novelSearch true with passwordSearch
                // false gives "novel_code", the reverse gives "drama_code", and any other mix,
                // including nulls or both true, gives "normal".
                if (info.data.isNotEmpty()) {
                    //上报事件
                    val type = if (info.novelSearch == true && info.passwordSearch==false ){
                        "novel_code"
                    }else if (info.novelSearch == false && info.passwordSearch==true ){
                        "drama_code"
                    }else{
                        "normal"
                    }
                    EventTracker.instance
                        .trackEventWithPairs("search_show_success", arrayOf("type"), arrayOf<Any>(type))
                }
                // A null flag counts as false, so later clicks send "Search" as the source.
                passwordSearch = info.passwordSearch ?: false

                wordsAdapter.submitList(info.data)
                wordsAdapter.notifyDataSetChanged()
            }
        }

        // Replaces the keyword and queries again, and the new list arrives through the
        // popularSearch observer above.
        LiveEventBus.get("refresh_key_words_event", String::class.java).observe(this){key->
            keyWord = key
            searchWithKeyWord()
        }
    }

    private fun resetSearchList() {
        wordsAdapter.submitList(ArrayList())
        binding.rvSearch.adapter = wordsAdapter
    }


    /**
     * Updated from each result and read by the click handler to choose between "Code" and
     * "Search".
     */
    private var passwordSearch: Boolean = false

    override fun initData() {
        super.initData()
        searchWithKeyWord()
    }

    /**
     * Every query asks for page 1 with 20 entries, and "type" is set to 2 only when an ad has
     * loaded, otherwise it is left out.
     */
    private fun searchWithKeyWord(){
        wordsAdapter.setKeyword(keyWord)
        val map = mutableMapOf<String, Any>()
        map["page"] = 1
        map["limit"] = 20
        map["words"] = keyWord

        if (com.quatetix.playlet.common.base.BaseApplication.instance.adLoaded) {
            map["type"] = 2
        }

        viewModel.loadPopularSearch(map)
    }

    override fun initListeners() {
        super.initListeners()

        wordsAdapter.setOnItemClickListener { _, _, index ->
            val data = wordsAdapter.items[index]
            // Entries with bookId 0 are ignored, with no report and no navigation.
            if (data.bookId != 0) {
                reportDramaSearch(data)

                // Types 0 and 1 open the player and type 2 opens a novel screen, while any other
                // type is reported but opens nothing.
                if (data.type == 0 || data.type == 1) {
                    TheRouter.build("/watchplaylet/main")
                        .withInt("bookId", data.bookId)
                        .withString("coverUrl", wordsAdapter.items[index].image)
                        .withString("from", if (passwordSearch) "Code" else "Search")
                        .withString("code", keyWord)
                        .withString("bookName", wordsAdapter.items[index].title)
                        .navigation()
                } else if (data.type == 2) {
                    // novelLength 2 opens the reader with bookId as a string, and any other length
                    // opens the detail screen with the int novelId and chapterId.
                    if (data.novelLength == 2) {
                        TheRouter.build("/novel/activity_novel_read")
                            .withString("bookId", data.bookId.toString())
                            .withString("from", if (passwordSearch) "Code" else "Search")
                            .withString("code", keyWord)
                            .navigation()
                    } else {
                        TheRouter.build("/novel/activity_novel_detail")
                            .withInt("novelId", data.bookId)
                            .withInt("chapterId", data.chapterId)
                            .withString("from", if (passwordSearch) "Code" else "Search")
                            .withString("code", keyWord)
                            .navigation()
                    }
                }
            }
        }

        // Any touch on the list posts 2 to "search_activity_deal_event", and returning false
        // leaves scrolling and item clicks to work as before.
        binding.rvSearch.setOnTouchListener { view, motionEvent ->
            LiveEventBus.get("search_activity_deal_event", Int::class.java).post(2)
            false
        }
    }

    /**
     * 处理手动输入的验证码
     */
    fun handleCodeInput(code: String) {
        // Only the first entry is used, and passwordSearch is checked before novelSearch, so when
        // both are true the player opens. The title is overwritten with the code so the report
        // sends the code as "words".
        popularSearch?.let { searchData ->
            if (searchData.data.isNotEmpty()) {
                if (searchData.passwordSearch == true) {
                    searchData.data[0].title = code
                    reportDramaSearch(searchData.data[0])

                    TheRouter.build("/watchplaylet/main")
                        .withInt("bookId", searchData.data[0].bookId)
                        .withString("coverUrl", searchData.data[0].image)
                        .withString("from", "Code")
                        .withString("code", code)
                        .withString("bookName", searchData.data[0].title)
                        .navigation()
                } else if (searchData.novelSearch == true) {
                    searchData.data[0].title = code
                    reportDramaSearch(searchData.data[0])

                    if (searchData.data[0].novelLength != 2) {
                        // Unlike the click path, this detail route passes no chapterId.
                        TheRouter.build("/novel/activity_novel_detail")
                            .withInt("novelId", searchData.data[0].bookId)
                            .withString("from", "Code")
                            .withString("code", code)
                            .navigation()
                    } else {
                        TheRouter.build("/novel/activity_novel_read")
                            .withString("bookId", searchData.data[0].bookId.toString())
                            .withString("from", "Code")
                            .withString("code", code)
                            .navigation()
                    }
                } else {
                    // When neither flag is set, this sends a plain search with only the code and
                    // the optional ad type.
                    val map = mutableMapOf<String, Any>()
                    map["words"] = code
                    if (BaseApplication.instance.adLoaded) {
                        map["type"] = 2
                    }
                    viewModel.search(map)
                }
            } else {
                // An empty result list also falls back to a plain search.
                val map = mutableMapOf<String, Any>()
                map["words"] = code
                if (BaseApplication.instance.adLoaded) {
                    map["type"] = 2
                }
                viewModel.search(map)
            }
        }
    }


    /**
     * When an ad has loaded, "type" is forced to 2 whatever the entry's type; otherwise the
     * entry's type is used, with null becoming 0. For example, a type 1 entry sends 1 without an
     * ad loaded and 2 with one.
     */
    private fun reportDramaSearch(bean: DramaBean) {
        val searchParam = mutableMapOf<String, Any>()
        searchParam["words"] = bean.title
        searchParam["book_id"] = bean.bookId
        searchParam["chapter_id"] = bean.chapterId
        if (com.quatetix.playlet.common.base.BaseApplication.instance.adLoaded) {
            searchParam["type"] = 2
        } else {
            searchParam["type"] = bean.type ?: 0
        }
        viewModel.search(searchParam)
    }

    fun shouldShowTitle()=false

}
