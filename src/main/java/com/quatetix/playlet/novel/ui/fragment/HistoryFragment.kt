/*
 * Shows the watch history as one list that switches between dramas and novels. Each tab view
 * stores its kind in dramaTabSelected and asks NovelViewModel for that list. Both requests feed
 * one LiveData, which observeData passes to the adapter while posting whether the list has items.
 * onResume loads the active kind, with a loading indicator only the first time, and items route to
 * the novel reader or the drama player.
 */
package com.quatetix.playlet.novel.ui.fragment

import android.graphics.Color
import android.view.LayoutInflater
import android.widget.Button
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.draledor.base.util.SharedPrefs
import com.jeremyliao.liveeventbus.LiveEventBus
import com.quatetix.playlet.common.base.BaseApplication
import com.quatetix.playlet.common.util.EventTracker
import com.quatetix.playlet.novel.R
import com.quatetix.playlet.novel.databinding.NovelFragmentHistoryBinding
import com.quatetix.playlet.novel.ui.adapter.DramaHistoryAdapter
import com.quatetix.playlet.novel.viewmodel.NovelViewModel
import com.therouter.TheRouter
import dagger.hilt.android.AndroidEntryPoint
import viewext.throttleClick
@AndroidEntryPoint
class HistoryFragment : Hilt_HistoryFragment<NovelFragmentHistoryBinding, NovelViewModel>() {

    private val adapter: DramaHistoryAdapter by lazy {
        DramaHistoryAdapter()
    }

    /**
     * Remembers the active tab so onResume reloads the same kind of list; it starts on dramas.
     */
    private var dramaTabSelected = true
    /**
     * Only the first onResume asks for the loading indicator.
     */
    private var firstLoad = true

    override fun getLayoutRes(): Int = R.layout.novel_fragment_history

    override fun initData() {
        // After the base setup, novel_font_size is reset to 16 on every call, replacing any stored
        // value.
        super.initData()
        // 设置字体大小
        SharedPrefs.putValue("novel_font_size", 16f)
    }

    override fun initListeners() {
        super.initListeners()
        binding.tvDrama.throttleClick {
            dramaTabSelected = true

            binding.tvDrama.background =
                ContextCompat.getDrawable(BaseApplication.instance, R.drawable.novel_bg_list_item)
            binding.tvNovel.background =
                ContextCompat.getDrawable(BaseApplication.instance, R.drawable.novel_bg_list_item_grey)

            binding.tvDrama.setTextColor(Color.parseColor("#BE65FF"))
            binding.tvNovel.setTextColor(Color.parseColor("#A4A4A4"))

            // The list is not returned here; it arrives later through getHistoryListLiveData in
            // observeData.
            viewModel.getHistoryDramaList()
        }
        binding.tvNovel.throttleClick {
            dramaTabSelected = false
            binding.tvDrama.background =
                ContextCompat.getDrawable(BaseApplication.instance, R.drawable.novel_bg_list_item_grey)
            binding.tvNovel.background =
                ContextCompat.getDrawable(BaseApplication.instance, R.drawable.novel_bg_list_item)

            binding.tvDrama.setTextColor(Color.parseColor("#A4A4A4"))
            binding.tvNovel.setTextColor(Color.parseColor("#BE65FF"))

            viewModel.getHistoryNovelList()
        }

        // Novels open the detail screen at their chapterOrder, and other items open the player
        // with needSeek set; both pass ListHistory as the source.
        adapter.setOnItemClickListener { adapter1, view, position ->
            if (adapter.items[position].isNovel()) {
                TheRouter.build("/novel/activity_novel_detail")
                    .withInt("novelId", adapter.items[position].id)
                    .withInt("chapterId", adapter.items[position].chapterOrder)
                    .withString("from", "ListHistory")
                    .navigation()
            } else {
                TheRouter.build("/watchplaylet/main")
                    .withInt("bookId", adapter.items[position].id)
                    .withBoolean("needSeek", true)
                    .withString("from", "ListHistory")
                    .withString("coverUrl", adapter.items[position].coverUrl)
                    .withString("bookName", adapter.items[position].name)
                    .navigation()
            }
        }
    }

    override fun observeData() {
        super.observeData()

        // A null value is skipped, leaving both the list and the edit button as they were.
        viewModel.getHistoryListLiveData().observe(this) { items ->
            items?.let {
                // Drives the parent's edit button: an empty list disables it, and any items enable
                // it.
                LiveEventBus.get<Boolean>("request_switch_edit_button_status").post(items.isNotEmpty())
                adapter.submitList(items)
            }
        }
    }

    override fun initWidgets() {
        super.initWidgets()

        val layoutManager = LinearLayoutManager(requireActivity())
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        // Makes the adapter show the layout set below instead of rows when its list is empty.
        adapter.isStateViewEnable = true

        //无数据时的界面展示
        val inflate = LayoutInflater.from(context)
            .inflate(com.draledor.common.R.layout.common_my_list_empty_layout, binding.recyclerView, false)
        // The !! throws if the empty layout has no bt_watch button.
        val btWatch = inflate.findViewById<Button>(com.draledor.common.R.id.bt_watch)!!
        btWatch.throttleClick {
            EventTracker.instance.trackEventWithPairs("List_popular_click")
            LiveEventBus.get<Unit>("switch_to_home_fragment").post(Unit)
        }
        adapter.stateView = inflate

    }

    fun isLazyLoadEnabled(): Boolean {
        return false
    }

    override fun onResume() {
        super.onResume()
        // Example: on the first resume with the drama tab active, dramas load with needLoading
        // true and firstLoad is cleared; a later return waits 500 ms, then reloads quietly.
        if (firstLoad) {
            if (dramaTabSelected) {
                viewModel.getHistoryDramaList(needLoading = true)
            } else {
                viewModel.getHistoryNovelList(needLoading = true)
            }
            firstLoad = false
        } else {
            // The runnable reads dramaTabSelected when it runs, so a tab switch within the 500 ms
            // changes which list is fetched.
            binding.recyclerView.postDelayed({
                if (dramaTabSelected) {
                    viewModel.getHistoryDramaList(needLoading = false)
                } else {
                    viewModel.getHistoryNovelList(needLoading = false)
                }
            }, 500)
        }
    }
}
