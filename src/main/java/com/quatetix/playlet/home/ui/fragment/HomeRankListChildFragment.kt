/*
 * Shows one ranking list in a RecyclerView for the recommend position and drama tab passed in
 * through its arguments. newInstance packs those arguments, and initWidgets unpacks them and asks
 * RankManager whether data for this recommend position is already cached. When it is, initData
 * copies the shared RankManager view model's current value into this fragment's own viewModel;
 * otherwise onResume requests the list through viewModel.loadRanks. Every non-empty rankLiveData
 * emission then builds a fresh adapter, stamps each item with its list index and submits the list.
 */
package com.quatetix.playlet.home.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.quatetix.playlet.common.util.EventTracker
import com.quatetix.playlet.home.R
import com.quatetix.playlet.home.databinding.HomeFragmentRankListLayoutChildBinding
import com.quatetix.playlet.home.model.bean.DramaBean
import com.quatetix.playlet.home.model.bean.RankBean
import com.quatetix.playlet.home.ui.adapter.HomeRankListChildAdapter
import com.quatetix.playlet.home.viewmodel.RankViewModel
import dagger.hilt.android.AndroidEntryPoint
import rank.RankManager

@AndroidEntryPoint
class HomeRankListChildFragment :
    Hilt_HomeRankListChildFragment<HomeFragmentRankListLayoutChildBinding, RankViewModel>() {
    private var recommendPosId: Int = -1

    private var dramaTabId: Int = -1

    private var rankName: String = ""

    private var tabName: String = ""

    /**
     * Nothing in this class changes page, so every request asks for page 1.
     */
    private var page: Int = 1

    private var showType: Int = -1

    /**
     * Set in initWidgets; initData and onResume read it to choose between copying cached data and
     * loading it.
     */
    private var hasCachedData: Boolean = false

    companion object {
        private const val ARG_ID = "id"
        private const val ARG_TAB_ID = "tab_id"
        private const val ARG_NAME = "name"
        private const val ARG_TAB_NAME = "tab_name"
        private const val ARG_SHOW_TYPE = "show_type"

        fun newInstance(
            recommendPosId: Int,
            dramaTabId: Int,
            name: String,
            tabName: String,
            showType: Int
        ): HomeRankListChildFragment {
            val instance = HomeRankListChildFragment()
            val bundle = Bundle()
            bundle.putInt(ARG_ID, recommendPosId)
            bundle.putInt(ARG_TAB_ID, dramaTabId)
            bundle.putString(ARG_NAME, name)
            bundle.putString(ARG_TAB_NAME, tabName)
            bundle.putInt(ARG_SHOW_TYPE, showType)
            instance.arguments = bundle
            return instance
        }
    }

    fun shouldAutoLoad(): Boolean {
        return false
    }

    /**
     * The request map carries the recommend position, drama tab and page, and its result arrives
     * through viewModel.rankLiveData.
     */
    private fun loadData(isLoadMore: Boolean) {
        val param = mutableMapOf<String, Any>()
        param["recommend_pos_id"] = recommendPosId
        param["drama_tab_id"] = dramaTabId
        param["page"] = page
        viewModel.loadRanks(param, isLoadMore)
    }

    private fun readArguments() {
        // The -1 and empty-string fallbacks apply only when arguments is null; Bundle.getInt
        // returns 0 for a key that is absent.
        recommendPosId = arguments?.getInt(ARG_ID) ?: -1
        dramaTabId = arguments?.getInt(ARG_TAB_ID) ?: -1
        rankName = arguments?.getString(ARG_NAME) ?: ""
        tabName = arguments?.getString(ARG_TAB_NAME) ?: ""
        showType = arguments?.getInt(ARG_SHOW_TYPE) ?: -1

    }

    override fun getLayoutRes(): Int {
        return R.layout.home_fragment_rank_list_layout_child
    }

    override fun initData() {
        super.initData()
        // 从缓存恢复数据（如果已经加载过）
        if (hasCachedData) {
            // This copies the value currently held by the shared view model, so it restores data
            // only if hasCachedData was already set by initWidgets.
            viewModel.rankLiveData.value = RankManager.getRankViewModel().rankLiveData.value
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initListeners() {
        super.initListeners()
        viewModel.rankLiveData.observeData { rankBean: RankBean ->
            if (rankBean.data.isEmpty()) {
                return@observeData
            }

            // A new adapter is built for each emission, so the tab name, rank name and showType
            // come from the arguments each time.
            val adapter = HomeRankListChildAdapter(tabName, rankName,showType)

            binding.recyclerView.adapter = adapter
            // 为每个项目分配原始排序索引
            val processedList = rankBean.data.assignOriginPositions()
            adapter.submitList(processedList)
            adapter.notifyDataSetChanged()
        }
    }

    override fun initWidgets() {
        super.initWidgets()
        readArguments()

        // 检查是否已有缓存数据
        hasCachedData = RankManager.hasCachedData(recommendPosId)

        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.setHasFixedSize(true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // 只有在没有缓存数据时才加载
        if (!hasCachedData) {
            // With no cache, a load runs when the list has no adapter yet or its adapter holds
            // zero items, so revisiting an empty page retries the request.
            if (binding.recyclerView.adapter == null) {
                loadData(false)
            } else {
                val adapter = binding.recyclerView.adapter
                val isEmpty = adapter != null && adapter.itemCount == 0
                if (isEmpty) {
                    loadData(false)
                }
            }
        }
        // Sends rank_switch on every resume, so each visit to this page is recorded along with the
        // rank and tab names.
        EventTracker.instance.trackEventWithPairs(
            "rank_switch",
            arrayOf("app_language", "plate_name", "tab"),
            arrayOf<Any>(EventTracker.instance.getLanguageName(), rankName, tabName)
        )
    }

    /**
     * Writes each item's index into originPos in place and returns the same list; for three items,
     * the third gets originPos 2.
     */
    private fun List<DramaBean>.assignOriginPositions(): List<DramaBean> {
        forEachIndexed { index, item ->
            item.originPos = index
        }
        return this
    }


}
