/*
 * Shows the user's viewing history as a vertical list, with two tabs that switch between dramas
 * and novels. Tab clicks and resumes ask NovelViewModel for the selected history. historyList
 * fills DramaHistoryAdapter and broadcasts whether any entries exist. isDramaMode links the tabs
 * to onResume, and every resume after the first waits 500 ms before reloading without a loading
 * indicator.
 */
package com.quatetix.playlet.novel.ui

import android.graphics.Color
import android.view.LayoutInflater
import android.widget.Button
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.draledor.base.util.SharedPrefs
import com.quatetix.playlet.common.base.BaseApplication
import com.quatetix.playlet.common.util.StatisticsTracker
import com.quatetix.playlet.novel.R
import com.quatetix.playlet.novel.databinding.NovelFragmentHistoryBinding
import com.quatetix.playlet.novel.ui.adapter.DramaHistoryAdapter
import com.quatetix.playlet.novel.viewmodel.NovelViewModel
import com.therouter.TheRouter
import dagger.hilt.android.AndroidEntryPoint
import eventbus.AppEventBus
import viewext.throttleClick
/**
 * @description: 我的历史记录
 */
@AndroidEntryPoint
class HistoryFragment : BasePlayletFragment<NovelFragmentHistoryBinding,NovelViewModel>() {

    private val adapter by lazy { DramaHistoryAdapter() }
    /**
     * Starts true; tab clicks flip it, and onResume, including its delayed reload, reads it to
     * pick the list.
     */
    private var isDramaMode  : Boolean = true //短剧还是小说

    /**
     * Selects the immediate, indicator-showing load for the first resume only.
     */
    private var isFirstResume = true

    override fun getLayoutId(): Int {
        return R.layout.novel_fragment_history
    }

    /**
     * Returns false; history is loaded from onResume and the tab clicks instead.
     */
    override fun isLoadOnStart(): Boolean {
        return false
    }

    override fun initFontSize() {
        super.initFontSize()
        // Stores 16.0f under the font-size key each time this runs, replacing any earlier value.
        SharedPrefs.putValue("novel_font_size", 16.0f)
    }

    override fun initListeners() {
        super.initListeners()
        initLayoutBinding().tvDrama.throttleClick {
            // Set before loading so the next resume reloads this tab.
            isDramaMode = true
            // The tabs swap drawables and text colors, so the selected one takes the pair the
            // other held.
            initLayoutBinding().tvDrama.background =
                ContextCompat.getDrawable(BaseApplication.getContext(), R.drawable.novel_bg_list_item)
            initLayoutBinding().tvNovel.background =
                ContextCompat.getDrawable(BaseApplication.getContext(), R.drawable.novel_bg_list_item_grey)
            initLayoutBinding().tvDrama.setTextColor(Color.parseColor("#BE65FF"))
            initLayoutBinding().tvNovel.setTextColor(Color.parseColor("#A4A4A4"))

            viewModel.loadHistoryDramas() //短剧
        }
        initLayoutBinding().tvNovel.throttleClick {
            isDramaMode = false
            initLayoutBinding().tvDrama.background =
                ContextCompat.getDrawable(BaseApplication.getContext(), R.drawable.novel_bg_list_item_grey)
            initLayoutBinding().tvNovel.background =
                ContextCompat.getDrawable(BaseApplication.getContext(), R.drawable.novel_bg_list_item)
            initLayoutBinding().tvDrama.setTextColor(Color.parseColor("#A4A4A4"))
            initLayoutBinding().tvNovel.setTextColor(Color.parseColor("#BE65FF"))
            viewModel.loadHistoryNovels()  //小说
        }
        adapter.setOnItemClickListener { _, _, position ->
            if (adapter.items[position].isNovel == true){
                TheRouter.build("/novel/activity_novel_detail")
                    .h0("novelId", adapter.items[position].id)
                    .h0("chapterId", adapter.items[position].chapter_order)
                    .withString("from", "ListHistory")
                    .navigation()
            }else{
                TheRouter.build("/watchplaylet/main")
                    .h0("bookId", adapter.items[position].id)
                    .withBoolean("needSeek", true)
                    .withString("from", "ListHistory")
                    .withString("coverUrl", adapter.items[position].cover_url)
                    .withString("bookName", adapter.items[position].name)
                    .navigation()
            }
        }
    }

    override fun observeData() {
        super.observeData()
        viewModel.historyList.observe(this) {
            // Null emissions are skipped; an empty list posts false and is still submitted,
            // leaving the empty view showing.
            it?.let {
                //动态设置切换按钮状态
                AppEventBus.get<Boolean>("request_switch_edit_button_status").post(!it.isNullOrEmpty())

                adapter.submitList(it)
            }
        }
    }

    override fun setupRecyclerView() {
        super.setupRecyclerView()
        // One entry per row.
        initLayoutBinding().listRv.layoutManager = LinearLayoutManager(requireActivity())
        initLayoutBinding().listRv.adapter = adapter
        adapter.isEmptyViewEnable = true
        // Inflated against listRv without attaching it, so it gets fitting layout params while the
        // adapter decides when to show it.
        val emptyLayout = LayoutInflater.from(context)
            .inflate(com.draledor.common.R.layout.common_my_list_empty_layout, initLayoutBinding().listRv, false)
        val watchButton = emptyLayout.findViewById<Button>(com.draledor.common.R.id.bt_watch)
        // Logs an event and asks, over the event bus, to switch to the home fragment.
        watchButton.throttleClick {
            StatisticsTracker.getInstance().onEvent("List_popular_click")
            AppEventBus.get<Any>("switch_to_home_fragment").post(Unit)
        }
        adapter.emptyView = emptyLayout

    }

    override fun onResume() {
        super.onResume()
        // The first resume loads at once with the loading indicator, then clears the flag.
        if (isFirstResume) {
            if (isDramaMode) {
                viewModel.loadHistoryDramas(showLoading = true)
            } else {
                viewModel.loadHistoryNovels(showLoading = true)
            }
            isFirstResume = false
        }else{
            // Later resumes reload after 500 ms without the indicator; isDramaMode is read when
            // the delayed block runs, so a tab chosen within those 500 ms decides which list
            // loads.
            initLayoutBinding().listRv.postDelayed( {
                if (isDramaMode) {
                    viewModel.loadHistoryDramas(showLoading = false)
                } else {
                    viewModel.loadHistoryNovels(showLoading = false)
                }
            },500)
        }
    }
}
