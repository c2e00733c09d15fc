/*
 * Shows the refill history as a paged list with pull-to-refresh and load-more. The first load and
 * each gesture go through loadRefillHistory, which passes page and limit to the view model.
 * Results arrive through the observed histories LiveData. The shared page counter decides whether
 * a result replaces the list or is appended to it, and the adapter's item count against total
 * decides when load-more stops.
 */
package com.quatetix.playlet.profile.ui.activity

import android.annotation.SuppressLint
import androidx.recyclerview.widget.LinearLayoutManager
import com.quatetix.playlet.common.util.EventTracker
import com.quatetix.playlet.common.util.TextSpanUtil
import com.quatetix.playlet.profile.databinding.ProfileActivityRefillHistoryBinding
import com.quatetix.playlet.profile.ui.adapter.RefillHistoryAdapter
import com.quatetix.playlet.profile.viewmodel.RefillHistoryViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * 充值历史
 */
@AndroidEntryPoint
class RefillHistoryActivity: Hilt_RefillHistoryActivity<ProfileActivityRefillHistoryBinding, RefillHistoryViewModel>() {

    /**
     * Current page: set to 1 on refresh and raised by one on load-more, before the request is
     * sent.
     */
    private var page =1

    private var adapter: RefillHistoryAdapter? = null

    /**
     * Sends only the keys "page" and "limit" to the view model; each request asks for 10 items
     * unless a limit is passed.
     */
    private fun loadRefillHistory(page:Int, limit:Int=10){
        val params = mutableMapOf<String,Any>()
        params["page"] = page
        params["limit"] = limit
        viewModel.loadHistories(params)
    }

    override fun getBarTitle(): String {
        return getString(com.draledor.common.R.string.profile_refill_history)
    }

    override fun isTitleBarEnabled(): Boolean {
        return true
    }

    fun isSwipeBackEnabled(): Boolean {
        return false
    }

    override fun getLayoutRes(): Int {
        return com.quatetix.playlet.profile.R.layout.profile_activity_refill_history
    }

    override fun initData() {
        super.initData()
        loadRefillHistory(page)
    }

    override fun initListener() {
        super.initListener()

        binding.refreshLayout.setOnRefreshListener {
            page = 1
            loadRefillHistory(page)
            // Turns load-more back on in case an earlier result had turned it off.
            it.setNoMoreData(false)
        }

        binding.refreshLayout.setOnLoadMoreListener {
            page += 1
            loadRefillHistory(page)
        }
    }


    @SuppressLint("NotifyDataSetChanged")
    override fun initRequest() {
        super.initRequest()
        viewModel.histories.observeLiveData { resultList ->

            if (resultList.data != null && resultList.total != 0){
                //有数据
                val items = resultList.data
                val total = resultList.total

                if (adapter != null){
                    // A page 1 result first empties the list, so a refresh replaces the old items
                    // instead of adding to them.
                    if (page == 1){ adapter?.submitList(mutableListOf()) }
                    adapter?.addAll(items!!)
                }

                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore()

                adapter?.let {
                    // 已加载全部数据时不再加载更多
                    if (total<=it.items.size){ binding.refreshLayout.setNoMoreData(true) }
                }
                adapter?.notifyDataSetChanged()
            }else{
                //没数据
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore()
                // A null list or zero total, on any page, shows the empty layout and clears the
                // list.
                adapter?.let {
                    it.setStateViewLayout(it.context, com.draledor.common.R.layout.common_empty_layout)
                    it.submitList(mutableListOf())

                }
            }
        }
    }

    override fun initWidget() {
        super.initWidget()
        // 统计页面浏览
        EventTracker.instance.trackEventWithPairs("topup_history")

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        adapter = RefillHistoryAdapter().apply {
            isStateViewEnable = true
        }
        binding.recyclerView.adapter = adapter

        // Mirrors the title bar's left view for right-to-left Arabic layouts.
        if (TextSpanUtil.isArabic()) {
            TextSpanUtil.mirrorView(titleBar.leftView)
        }
    }
}
