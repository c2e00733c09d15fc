/*
 * Shows search results in one RecyclerView built on a QuickAdapterHelper, adding and removing
 * adapters as view-model data arrives. With no keyword, it pages through dramas three at a time
 * via loadSearchDramas and shows each page in a SearchPopularSingleAdapter. With a keyword, it
 * asks loadPopularSearch for twenty matches and shows them in a SearchResultSingleAdapter. If
 * those matches are empty, it falls back to the keyword-free paging. Hiding the fragment resets
 * paging and drops both adapters, and setKeyWord must run before initData or a show, since both
 * read keyWord.
 */
package com.quatetix.playlet.home.ui.fragment

import android.view.View.GONE
import android.view.View.VISIBLE
import com.chad.library.adapter4.QuickAdapterHelper
import com.quatetix.playlet.common.base.BaseAdapter
import com.quatetix.playlet.common.base.BaseApplication
import com.quatetix.playlet.home.R
import com.quatetix.playlet.home.databinding.HomeFragmentSearchResultBinding
import com.quatetix.playlet.home.ui.adapter.SearchPopularSingleAdapter
import com.quatetix.playlet.home.ui.adapter.SearchResultSingleAdapter
import com.quatetix.playlet.home.viewmodel.SearchViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SearchResultFragment : Hilt_SearchResultFragment<HomeFragmentSearchResultBinding, SearchViewModel>() {
    /**
     * Item position last reported by popularAdapter; onResume refreshes that item.
     */
    private var selectedPosition = 0
    private var concatAdapter: QuickAdapterHelper? = null
    private var resultAdapter: SearchResultSingleAdapter? = null
    private var popularAdapter: SearchPopularSingleAdapter? = null
    /**
     * Next page for keyword-free paging. loadSearchResults raises it as soon as a request is sent,
     * so after requesting page 1 it holds 2.
     */
    private var page = 1
    private var keyWord = ""

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            if (keyWord.isEmpty()) {
                loadSearchResults(page = page)
            } else {
                loadFirstSearchPage(keyWord)
            }
        } else {
            // Resets paging and detaches both adapters so the next show rebuilds the list.
            page = 1
            resultAdapter?.let {
                concatAdapter?.removeAdapter(it)
                resultAdapter = null
            }
            popularAdapter?.let {
                concatAdapter?.removeAdapter(it)
                popularAdapter = null
            }
            binding.noData.root.visibility = GONE
            concatAdapter?.adapter?.notifyDataSetChanged()
        }
    }

    /**
     * No call here passes keyWord, so "words" is always empty and this path lists dramas by page
     * only.
     */
    private fun loadSearchResults(keyWord: String = "", page: Int) {
        val params = mutableMapOf<String, Any>(
            "page" to page,
            "words" to keyWord,
            "limit" to 3,
        )
        // Requests also carry type 2 whenever the application reports adLoaded.
        if (BaseApplication.instance.adLoaded) {
            params["type"] = 2
        }
        viewModel.loadSearchDramas(params)
        this.page++
    }

    /**
     * Always asks for page 1 and leaves the page counter alone.
     */
    private fun loadFirstSearchPage(keyWord: String) {
        val params = mutableMapOf<String, Any>(
            "page" to 1,
            "limit" to 20,
            "words" to keyWord,
        )
        if (BaseApplication.instance.adLoaded) {
            params["type"] = 2
        }
        viewModel.loadPopularSearch(params)
    }

    fun setKeyWord(keyWord: String) {
        this.keyWord = keyWord
    }

    override fun getLayoutRes(): Int = R.layout.home_fragment_search_result

    fun isLazyLoadEnabled(): Boolean {
        return false
    }

    override fun initData() {
        super.initData()
        if (keyWord.isEmpty()) {
            // With no keyword and adLoaded set, the list is hidden and nothing is requested.
            if (BaseApplication.instance.adLoaded) {
                binding.resultList.visibility = GONE
            } else {
                binding.resultList.visibility = VISIBLE
                loadSearchResults(page = page)
            }
        } else {
            loadFirstSearchPage(keyWord = keyWord)
        }
    }

    override fun initObservers() {
        super.initObservers()
        viewModel.dramas.observeData {
            if (keyWord.isNotEmpty()) {
                binding.noData.root.visibility = VISIBLE
            } else {
                binding.noData.root.visibility = GONE
            }
            if (it.isEmpty()) {
                // An empty page after earlier pages wraps paging back to page 1.
                if (page > 2) {
                    // For example, after pages 1 and 2 were requested, page is 3. An empty reply
                    // resets it to 1 and requests page 1 again, while an empty first page only
                    // hides the list.
                    page = 1
                    loadSearchResults(page = page)
                } else {
                    binding.resultList.visibility = GONE
                }
            } else {
                binding.resultList.visibility = VISIBLE
                // Fewer than three items marks the last page, so the next request wraps to page 1.
                if (it.size < 3) {
                    page = 1
                }
                // Each page replaces the previous popular adapter rather than appending to it.
                popularAdapter?.let {
                    concatAdapter?.removeAdapter(it)
                }
                popularAdapter = SearchPopularSingleAdapter(it.toMutableList())
                // The clear callback requests the page after the one shown.
                popularAdapter?.setClearCallback {
                    loadSearchResults(page = page)
                }
                popularAdapter?.setItemPositionCallback { position ->
                    selectedPosition = position
                }
                popularAdapter?.let {
                    concatAdapter?.addAfterAdapter(it)
                }
                concatAdapter?.adapter?.notifyDataSetChanged()
            }
        }
        viewModel.popularSearch.observe(this@SearchResultFragment) {
            it?.data?.let { dramas ->
                if (resultAdapter == null) {
                    resultAdapter = SearchResultSingleAdapter(dramas)
                    resultAdapter?.let {
                        concatAdapter?.addAfterAdapter(it)
                    }
                    resultAdapter?.setKeyword(keyWord)
                    concatAdapter?.adapter?.notifyDataSetChanged()
                } else {
                    resultAdapter?.updateResults(
                        word = keyWord,
                        data = dramas
                    )
                }
                // The keyword is passed along only when the reply sets passwordSearch.
                resultAdapter?.setSourceCode(it.passwordSearch == true, if (it.passwordSearch == true) keyWord else "")
                if (dramas.isEmpty()) {
                    // With no keyword matches, the fragment falls back to keyword-free paging from
                    // page 1. The no-data view stays as the dramas observer sets it.
                    page = 1
                    loadSearchResults(page = page)
                } else {
                    binding.resultList.visibility = VISIBLE
                    // Once matches exist, the popular list is removed and only the results remain.
                    popularAdapter?.let {
                        concatAdapter?.removeAdapter(it)
                    }
                    binding.noData.root.visibility = GONE
                    concatAdapter?.adapter?.notifyDataSetChanged()
                }
            }
        }
    }

    override fun initWidgets() {
        super.initWidgets()
        val baseAdapter = BaseAdapter<Any>()
        // An empty BaseAdapter is the head adapter, and the others are added after it.
        concatAdapter = QuickAdapterHelper.Builder(baseAdapter).build()
        binding.resultList.adapter = concatAdapter?.adapter
    }

    override fun onResume() {
        super.onResume()
        popularAdapter?.refreshItem(selectedPosition)
    }
}
