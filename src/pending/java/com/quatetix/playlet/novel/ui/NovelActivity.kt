/*
 * Runs the novel home screen. initData resets the stored font size and starts loading through the
 * view model. initAdapter builds the QuickAdapterHelper. observeData then fills that helper with
 * one sub-adapter per section. initViews wires the close, search and gift buttons. The helper
 * field is shared by initAdapter and observeData, so it must exist before sections arrive, or the
 * safe calls skip every add.
 */
package com.quatetix.playlet.novel.ui

import com.chad.library.adapter4.QuickAdapterHelper
import com.draledor.base.util.SharedPrefs
import com.quatetix.playlet.common.base.BaseAdapter
import com.quatetix.playlet.common.base.BaseApplication
import com.quatetix.playlet.common.base.PageEvents
import com.quatetix.playlet.common.util.StatisticsTracker
import com.quatetix.playlet.novel.R
import com.quatetix.playlet.novel.databinding.NovelActivityMainBinding
import com.quatetix.playlet.novel.ui.adapter.Novel101SingleAdapter
import com.quatetix.playlet.novel.ui.adapter.NovelEmptySingleAdapter
import com.quatetix.playlet.novel.ui.adapter.NovelHeaderSingleAdapter
import com.quatetix.playlet.novel.viewmodel.NovelViewModel
import com.therouter.TheRouter
import dagger.hilt.android.AndroidEntryPoint
import eventbus.MessageBus
import viewext.throttleClick
@AndroidEntryPoint
class NovelActivity : Hilt_NovelActivity<NovelActivityMainBinding, NovelViewModel>() {


    /**
     * Null until initAdapter runs, and every use goes through a safe call.
     */
    private var concatAdapter: QuickAdapterHelper? = null

    override fun getLayoutId(): Int {
        return R.layout.novel_activity_main
    }

    override fun hasToolbar(): Boolean {
        return false
    }

    override fun initData() {
        super.initData()
        // This runs on each data init, so any font size saved earlier is replaced by 16.
        SharedPrefs.putValue("novel_font_size", 16f)
        viewModel().loadData()

    }

    override fun initViews() {
        super.initViews()
        binding().rlCancel.throttleClick { finish() }
        binding().rlSearchBar.throttleClick {
            TheRouter.build("/home/activity_search").navigation()
        }
        binding().imgGift.throttleClick {
            PageEvents.recordSource("top")

            // 通知切换到奖励页面
            MessageBus.typedChannel("switch_to_reward_fragment", Unit::class.java).post(Unit)
        }
    }


    override fun observeData() {
        super.observeData()

        observe(viewModel().sections()) { list ->
            if (list.isNullOrEmpty()) return@observe
            // A null or empty list returns before this point, so the header and the trailing empty
            // adapter appear only when at least one section exists.
            concatAdapter?.b(NovelHeaderSingleAdapter())

            list.forEach {

                // Only showType 101 gets an adapter and other types are skipped. For example,
                // types [101, 7, 101] add two section adapters between the header and the empty
                // adapter.
                when (it.showType) {
                    101 -> {
                        concatAdapter?.b(Novel101SingleAdapter(it))
                    }
                }
            }
            concatAdapter?.b(NovelEmptySingleAdapter())
            concatAdapter?.g()?.notifyDataSetChanged()
        }
    }

    override fun initAdapter() {
        super.initAdapter()

        val adapter = BaseAdapter()
        concatAdapter = QuickAdapterHelper.Builder(adapter).build()
        binding().recyclerView.adapter = (concatAdapter?.g())
    }

    override fun onResume() {
        super.onResume()
        // The entry event is recorded only when the application reports ready; otherwise the
        // screen shows its error state instead.
        if (BaseApplication.instance.isReady()) {
            StatisticsTracker.TrackerProvider.getInstance().trackEvent(
                "novels_enter"
            )
        } else {
            showError(Throwable(""))
        }
    }

}
