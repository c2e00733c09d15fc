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
class SearchResultFragment : BaseFragment<HomeFragmentSearchResultBinding, SearchViewModel>() {
    private var selectedPosition = 0
    private var concatAdapter: QuickAdapterHelper? = null
    private var resultAdapter: SearchResultSingleAdapter? = null
    private var popularAdapter: SearchPopularSingleAdapter? = null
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
            // Hiding resets paging and drops both adapters, so the next show rebuilds them from
            // fresh responses.
            page = 1
            resultAdapter?.let {
                concatAdapter?.o(it)
                resultAdapter = null
            }
            popularAdapter?.let {
                concatAdapter?.o(it)
                popularAdapter = null
            }
            mBinding.noData.root.visibility = GONE
            concatAdapter?.g()?.notifyDataSetChanged()
        }
    }

    private fun loadSearchResults(keyWord: String = "", page: Int) {
        val params = mutableMapOf<String, Any>(
            "page" to page,
            "words" to keyWord,
            "limit" to 3,
        )
        // type 2 is sent only while adLoaded is set.
        if (BaseApplication.instance.adLoaded) {
            params["type"] = 2
        }
        mViewModel.loadSearchDramas(params)
        // The shared page advances after every request, not the parameter, so the next call asks
        // for the following page of 3.
        this.page++
    }

    private fun loadFirstSearchPage(keyWord: String) {
        val params = mutableMapOf<String, Any>(
            "page" to 1,
            "limit" to 20,
            "words" to keyWord,
        )
        if (BaseApplication.instance.adLoaded) {
            params["type"] = 2
        }
        mViewModel.loadPopularSearch(params)
    }

    /**
     * This only stores the keyword. It takes effect on the next initial load or when the fragment
     * is shown again.
     */
    fun setKeyWord(keyWord: String) {
        this.keyWord = keyWord
    }

    override fun getLayoutId(): Int = R.layout.home_fragment_search_result

    override fun isLazyLoadEnabled(): Boolean {
        return false
    }

    override fun loadInitialData() {
        super.loadInitialData()
        if (keyWord.isEmpty()) {
            // When adLoaded is set and there is no keyword, the list stays hidden and no request
            // is made.
            if (BaseApplication.instance.adLoaded) {
                mBinding.resultList.visibility = GONE
            } else {
                mBinding.resultList.visibility = VISIBLE
                loadSearchResults(page = page)
            }
        } else {
            loadFirstSearchPage(keyWord = keyWord)
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        observeLiveData(mViewModel.dramas) {
            // noData follows the keyword alone, not whether the list is empty.
            if (keyWord.isNotEmpty()) {
                mBinding.noData.root.visibility = VISIBLE
            } else {
                mBinding.noData.root.visibility = GONE
            }
            if (it.isEmpty()) {
                mBinding.resultList.visibility = GONE
            } else {
                mBinding.resultList.visibility = VISIBLE
                // Fewer than 3 items (the limit) means the last page, so paging wraps to 1. For
                // example, if page 4 returns 2 items, the next clear-callback request asks for
                // page 1.
                if (it.size < 3) {
                    page = 1
                }
                popularAdapter?.let {
                    concatAdapter?.o(it)
                }
                popularAdapter = SearchPopularSingleAdapter(it.toMutableList())
                popularAdapter?.setClearCallback = {
                    loadSearchResults(page = page)
                }
                popularAdapter?.setItemPositionCallback = { position ->
                    selectedPosition = position
                }
                popularAdapter?.let {
                    concatAdapter?.b(it)
                }
                concatAdapter?.g()?.notifyDataSetChanged()
            }
        }
        mViewModel.popularSearch.observe(this@SearchResultFragment) {
            it?.data?.let { dramas ->
                if (resultAdapter == null) {
                    resultAdapter = SearchResultSingleAdapter(dramas)
                    resultAdapter?.let {
                        concatAdapter?.b(it)
                    }
                    resultAdapter?.setKeyword(keyWord)
                    concatAdapter?.g()?.notifyDataSetChanged()
                } else {
                    resultAdapter?.updateResults(
                        keyWord = keyWord,
                        results = dramas
                    )
                }
                // The keyword goes to setSourceCode only when passwordSearch is true. A null flag
                // counts as false and passes an empty keyword.
                resultAdapter?.setSourceCode(it.passwordSearch == true, if (it.passwordSearch == true) keyWord else "")
                // An empty keyword result falls back to the paged list, starting again from page
                // 1.
                if (dramas.isEmpty()) {
                    page = 1
                    loadSearchResults(page = page)
                } else {
                    mBinding.resultList.visibility = VISIBLE
                    popularAdapter?.let {
                        concatAdapter?.o(it)
                    }
                    mBinding.noData.root.visibility = GONE
                    concatAdapter?.g()?.notifyDataSetChanged()
                }
            }
        }
    }

    override fun initRecyclerView() {
        super.initRecyclerView()
        val baseAdapter = BaseAdapter<Any>()
        concatAdapter = QuickAdapterHelper.Builder(baseAdapter).build()
        mBinding.resultList.adapter = concatAdapter?.g()
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the position last reported by the item callback. It starts at 0.
        popularAdapter?.refreshItem(selectedPosition)
    }
}
