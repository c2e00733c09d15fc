/*
 * Hosts a pager of ranking pages, one child page for each recommend position that the shared
 * RankManager view model returns for this drama tab. initWidgets reads the tab id and name, hands
 * this fragment's viewModel to RankManager when it needs one, and starts a load through
 * RankManager's view model. Each non-empty emission clears and refills three parallel lists
 * (recommend positions, tab names and child fragments), then rebuilds the pager and tab strip.
 * Jump requests arrive on the home_rank_jump_recommend_pos bus event and select a page by
 * recommend position id, or they wait until the lists are filled.
 */
package com.quatetix.playlet.home.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.draledor.base.ext.android.AppContextHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import com.quatetix.playlet.common.util.EventTracker
import com.quatetix.playlet.home.R
import com.quatetix.playlet.home.databinding.HomeFragmentRankListLayoutBinding
import com.quatetix.playlet.home.model.bean.RecommendPosBean
import com.quatetix.playlet.home.ui.adapter.HomeRankPagerFragmentAdapter
import com.quatetix.playlet.home.viewmodel.RankViewModel
import dagger.hilt.android.AndroidEntryPoint
import rank.RankManager

@AndroidEntryPoint
class HomeRankListFragment : Hilt_HomeRankListFragment<HomeFragmentRankListLayoutBinding, RankViewModel>() {
    private var dramaTabId: Int = -1
    private var name: String = ""
    private var selectedPosition: Int = -1
    /**
     * Holds a jump request that arrived before any recommend positions were loaded; the next
     * rebuild applies it and then clears it.
     */
    private var pendingRecommendPosId: Int? = null

    private var page: Int = 1
    /**
     * fragments, recommendPosList and tabNames share indices, so index i in each refers to the
     * same recommend position.
     */
    val fragments = ArrayList<Fragment>()

    val recommendPosList = ArrayList<RecommendPosBean>()
    private val tabNames: MutableList<String> = mutableListOf()

    companion object {
        private const val ARG_ID = "id"
        private const val ARG_NAME = "name"

        fun create(dramaTabId: Int, name: String): HomeRankListFragment {
            val instance = HomeRankListFragment()
            val bundle = Bundle()
            bundle.putInt(ARG_ID, dramaTabId)
            bundle.putString(ARG_NAME, name)
            instance.arguments = bundle
            return instance
        }
    }

    fun shouldAutoLoad(): Boolean {
        return false
    }

    private fun loadData(isLoadMore: Boolean) {
        val param = mutableMapOf<String,Any>()
        param["drama_tab_id"] = dramaTabId
        param["page"] = page
        RankManager.getRankViewModel().loadRanks(param,isLoadMore)
    }

    private fun readArguments() {
        dramaTabId = arguments?.getInt(ARG_ID) ?: -1
        name = arguments?.getString(ARG_NAME) ?: ""
    }

    override fun getLayoutRes(): Int {
        return R.layout.home_fragment_rank_list_layout
    }

    override fun initData() {
        super.initData()
    }

    override fun initObservers() {
        super.initObservers()
        // TabSelectionListener restyles the titles when the selection changes, while bindTabView
        // sets only the first colour.
        binding.tabLayout.addOnTabSelectedListener(TabSelectionListener())
    }

    override fun initListeners() {
        super.initListeners()
        // Observes RankManager's view model, not viewModel. Every non-empty emission rebuilds
        // the tabs, the fragment list and the pager from scratch. An empty recommendPos keeps the
        // current pager.
        RankManager.getRankViewModel().rankLiveData.observeData { bean ->
            if (bean == null || bean.recommendPos.isEmpty()) {
                return@observeData
            }
            // All three lists are cleared together, so they stay the same length and aligned after
            // the refill.
            fragments.clear()
            tabNames.clear()
            recommendPosList.clear()
            recommendPosList.addAll(bean.recommendPos)

            // 设置当前推荐位ID
            RankManager.setCurrentRecommendPosId(bean.currentRecommendPosId)
            bean.recommendPos.forEach {
                tabNames.add(it.nameNav)
                // Each child is given the recommend position's nav name as its rank name and this
                // fragment's name as its tab name.
                val fragment = HomeRankListChildFragment.newInstance(
                    it.recommendPosId,
                    bean.dramaTabId,
                    it.nameNav,this.name,it.showTypeNv
                )
                fragments.add(fragment)
            }
            // 设置选中位置为当前推荐位
            selectedPosition = bean.currentRecommendPosId
            setupPager()
            // The pending jump runs only after setupPager, because selectRecommendPos needs the
            // filled lists and the attached adapter.
            pendingRecommendPosId?.let { selectRecommendPos(it) }
            pendingRecommendPosId = null
        }
        // A sticky observer also receives a jump that was posted before this fragment started
        // observing.
        LiveEventBus.get<Int>("home_rank_jump_recommend_pos")
            .observeSticky(this) { recommendPosId: Int? ->
                if (recommendPosList.isEmpty()) {
                    pendingRecommendPosId = recommendPosId
                } else {
                    selectRecommendPos(recommendPosId)
                }
            }
    }

    override fun initWidgets() {
        super.initWidgets()
        readArguments()
        val rankManager = RankManager
        // needsViewModel decides whether RankManager is given this fragment's viewModel, and
        // loadData then calls RankManager.getRankViewModel().
        if (rankManager.needsViewModel()) {
            rankManager.bindViewModel(viewModel)
        }
        loadData(false)

    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Posts the drama tab id with place -1 and isScroll true on home_tab_view_scroll_place
        // each time this fragment resumes.
        val pageScrollEvent = mapOf(
            "tab" to this.dramaTabId,
            "place" to -1,
            "isScroll" to true
        )
        LiveEventBus.get("home_tab_view_scroll_place", Map::class.java)
            .post(pageScrollEvent)

        EventTracker.instance.trackEventWithPairs(
            "home_show",
            arrayOf("tab", "app_language"),
            arrayOf<Any>(this.name, EventTracker.instance.getLanguageName())
        )
    }


    /**
     * On the first page selection after resume, the offscreen limit is raised to the page count so
     * every child stays alive; with 4 fragments the limit moves from the default to 4.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            if (!isResumed) return
            val currentLimit = binding.rankListViewPager.offscreenPageLimit
            if (currentLimit != fragments.size) {
                binding.rankListViewPager.offscreenPageLimit = fragments.size
            }
        }
    }

    /**
     * With no fragments the current pager is left unchanged, and each rebuild swaps in a new
     * adapter and resets the offscreen limit to the default.
     */
    private fun setupPager() {
        if (fragments.size <= 0) {
            return
        }
        val adapter = HomeRankPagerFragmentAdapter(this, fragments, tabNames)
        binding.rankListViewPager.adapter = adapter

        binding.rankListViewPager.offscreenPageLimit = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT
        binding.rankListViewPager.registerOnPageChangeCallback(pageChangeCallback)
        // Swiping is turned off, so pages change only through tab taps or selectRecommendPos.
        binding.rankListViewPager.isUserInputEnabled = false

        // A single page gets no tab strip; for example, one recommend position hides the tabs,
        // while two show them.
        binding.tabLayout.visibility = if (fragments.size <= 1) {
            View.GONE
        } else {
            View.VISIBLE
        }
        attachTabMediator()
    }

    /**
     * The mediator creates one tab for each adapter item and calls bindTabView with that tab's
     * index.
     */
    private fun attachTabMediator() {
        TabLayoutMediator(binding.tabLayout, binding.rankListViewPager) { tabs, position ->
            bindTabView(tabs, position)
        }.attach()
    }

    /**
     * 根据 recommendPosId 选中对应的 ViewPager 位置
     *
     * @param recommendPosId 要选中的 recommendPosId
     */
    private fun selectRecommendPos(recommendPosId: Int?) {
        // 找到对应 recommendPosId 的位置
        var targetIndex = -1
        // A linear search by id; a null id or an id that is not in the list leaves targetIndex at
        // -1, and the page stays as it is. For ids [7, 9, 12], id 9 selects page 1.
        for (index in recommendPosList.indices) {
            val recommendPos = recommendPosList[index]
            if (recommendPosId != null && recommendPos.recommendPosId == recommendPosId) {
                targetIndex = index
                break
            }
        }

        if (targetIndex in fragments.indices) {
            binding.rankListViewPager.currentItem = targetIndex
        }
    }

    private fun bindTabView(tab: TabLayout.Tab, index: Int) {
        // The custom tab view is inflated only once and reused when the mediator binds the tab
        // again.
        var view = tab.customView
        if (view == null) {
            tab.setCustomView(R.layout.home_layout_tab)
            view = tab.customView
        }
        val textView = view?.findViewById<TextView>(R.id.tv_tab_title)
        if (textView != null) {
            textView.text = tabNames[index]
        }
        // Only the title colour is set here; the side icons and the drawable padding are added by
        // TabSelectionListener on selection.
        if (tab.isSelected) {
            textView?.setTextColor(
                AppContextHolder.getAppContext().getColor(
                    R.color.color_FED4AF
                )
            )
        } else {
            textView?.setTextColor(
                AppContextHolder.getAppContext().getColor(
                    com.draledor.common.R.color.color_A4A4A4
                )
            )
        }
    }


}
