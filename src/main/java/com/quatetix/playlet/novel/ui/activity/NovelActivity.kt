/*
 * Routed, Hilt-injected screen that shows the novel home page. On setup it writes a font size of
 * 16 and asks the view model for sections. The observer then builds a concatenated list: a header,
 * one adapter per section with showType 101, and an empty footer adapter. The builder is created
 * in initWidget, and the null-safe calls skip every addition while it is still null. onResume
 * tracks an entry event when ads are enabled and shows the error state otherwise.
 */
package com.quatetix.playlet.novel.ui.activity

import android.view.View
import com.chad.library.adapter4.QuickAdapterHelper
import com.draledor.base.util.SharedPrefs
import com.jeremyliao.liveeventbus.LiveEventBus
import com.quatetix.playlet.common.base.BaseAdapter
import com.quatetix.playlet.common.base.BaseApplication
import com.quatetix.playlet.common.base.position
import com.quatetix.playlet.common.util.EventTracker
import com.quatetix.playlet.novel.R
import com.quatetix.playlet.novel.databinding.NovelActivityMainBinding
import com.quatetix.playlet.novel.ui.adapter.Novel101SingleAdapter
import com.quatetix.playlet.novel.ui.adapter.NovelEmptySingleAdapter
import com.quatetix.playlet.novel.ui.adapter.NovelHeaderSingleAdapter
import com.quatetix.playlet.novel.viewmodel.NovelViewModel
import com.therouter.TheRouter
import com.therouter.router.Route
import dagger.hilt.android.AndroidEntryPoint
import viewext.throttleClick
@AndroidEntryPoint
@Route(path = "/novel/activity_main")
class NovelActivity : Hilt_NovelActivity<NovelActivityMainBinding, NovelViewModel>() {
    override fun getLayoutId() = R.layout.novel_activity_main

    fun isSwipeBackEnabled() = false

    override fun initData() {
        super.initData()
        // Resets the stored reading font size to 16 every time initData runs.
        SharedPrefs.putValue("novel_font_size", 16f)
        viewModel.getNovelSections()
    }

    override fun initListeners() {
        super.initListeners()
        binding.rlCancel.throttleClick { finish() }

        binding.rlSearchBar.throttleClick(block = SearchNavigateClick::onClick)

        binding.imgGift.throttleClick(block = RewardTabClick::onClick)
    }

    private object SearchNavigateClick {
        fun onClick(view: View) {
            TheRouter.build("/home/activity_search").navigation()
        }
    }

    private object RewardTabClick {
        fun onClick(view: View) {
            // Sets the shared position value before posting the event that switches to the reward
            // fragment.
            position = "top"
            LiveEventBus.get("switch_to_reward_fragment", Unit::class.java).post(Unit)
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.getNovelSectionLiveData().observeLiveData { data ->
            if (data.isNullOrEmpty()) return@observeLiveData
            // For sections with showType 101, 102 and 101, this adds a header, two section
            // adapters and a footer: four in all. Other types are skipped, and each emission
            // appends more adapters.
            novelActivityAdapter?.addAfterAdapter(NovelHeaderSingleAdapter())
            for (section in data) {
                if (section.showType == 101) {
                    novelActivityAdapter?.addAfterAdapter(Novel101SingleAdapter(section))
                }
            }
            novelActivityAdapter?.addAfterAdapter(NovelEmptySingleAdapter())
            // Refreshes the concatenated adapter after the additions.
            novelActivityAdapter?.adapter?.notifyDataSetChanged()
        }
    }

    private var novelActivityAdapter: QuickAdapterHelper? = null
    override fun initWidget() {
        super.initWidget()
        // The empty BaseAdapter is the base content; sections attach after it.
        novelActivityAdapter = QuickAdapterHelper.Builder(BaseAdapter<Any>()).build()
        binding.recyclerView.adapter = novelActivityAdapter?.adapter
    }

    override fun onResume() {
        super.onResume()
        if (BaseApplication.instance.adsEnabled) {
            EventTracker.instance.trackEventWithPairs("novels_enter")
        } else {
            showError(Throwable(""))
        }
    }
}
