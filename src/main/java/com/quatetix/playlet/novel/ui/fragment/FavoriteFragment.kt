/*
 * Lists the user's favourites in a three-column grid and switches between a drama tab and a novel
 * tab. Tab taps and each onResume ask NovelViewModel for the selected list. The view model's
 * favourite-list LiveData then feeds the adapter and posts on LiveEventBus whether the list has
 * items. dramaSelected decides which list onResume reloads, and isFirstResume makes only the first
 * reload request a loading indicator. Item taps go through TheRouter to the novel detail screen or
 * the playlet player, depending on isNovel().
 */
package com.quatetix.playlet.novel.ui.fragment

import android.graphics.Color
import android.view.LayoutInflater
import android.widget.Button

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager

import com.draledor.base.util.SharedPrefs
import com.jeremyliao.liveeventbus.LiveEventBus
import com.quatetix.playlet.common.base.BaseApplication
import com.quatetix.playlet.common.util.EventTracker
import com.quatetix.playlet.novel.R
import com.quatetix.playlet.novel.databinding.NovelFragmentFavoriteBinding
import com.quatetix.playlet.novel.ui.adapter.FavoriteAdapter
import com.quatetix.playlet.novel.viewmodel.NovelViewModel
import com.therouter.TheRouter

import dagger.hilt.android.AndroidEntryPoint

import viewext.throttleClick
@AndroidEntryPoint
class FavoriteFragment : Hilt_FavoriteFragment<NovelFragmentFavoriteBinding, NovelViewModel>() {
    /**
     * Starts true, so the first onResume loads the drama list.
     */
    private var dramaSelected = true
    private var isFirstResume = true
    private val adapter: FavoriteAdapter by lazy {
        FavoriteAdapter()
    }

    override fun getLayoutRes() = R.layout.novel_fragment_favorite
    override fun initData() {
        super.initData()
        // Overwrites the saved "novel_font_size" with 16f every time initData runs.
        SharedPrefs.putValue("novel_font_size", 16f)
    }

    override fun initListeners() {
        super.initListeners()
        // Each tab tap moves the highlight background and text colour onto the tapped tab and the
        // grey pair onto the other. It also records the choice for onResume and reloads that list.
        binding.tvDrama.throttleClick {
            dramaSelected = true
            binding.tvDrama.background=
                ContextCompat.getDrawable(BaseApplication.instance,R.drawable.novel_bg_list_item)
            binding.tvNovel.background=
                ContextCompat.getDrawable(BaseApplication.instance,R.drawable.novel_bg_list_item_grey)
            binding.tvDrama.setTextColor(Color.parseColor("#BE65FF"))
            binding.tvNovel.setTextColor(Color.parseColor("#A4A4A4"))

            viewModel.getFavoriteDramaList()
        }
        binding.tvNovel.throttleClick {
            dramaSelected = false
            binding.tvDrama.background=
                ContextCompat.getDrawable(BaseApplication.instance,R.drawable.novel_bg_list_item_grey)
            binding.tvNovel.background=
                ContextCompat.getDrawable(BaseApplication.instance,R.drawable.novel_bg_list_item)
            binding.tvDrama.setTextColor(Color.parseColor("#A4A4A4"))
            binding.tvNovel.setTextColor(Color.parseColor("#BE65FF"))

            viewModel.getFavoriteNovelList()
        }
        adapter.setOnItemClickListener { _, _, position ->
            if (adapter.items[position].isNovel()) {
                TheRouter.build("/novel/activity_novel_detail")
                    .withInt("novelId", adapter.items[position].id)
                    .withString("from", "ListFavorite")
                    .navigation()
            } else {
                TheRouter.build("/watchplaylet/main")
                    .withInt("bookId", adapter.items[position].id)
                    .withBoolean("needSeek", true)
                    .withString("from", "ListFavorite")
                    .withString("coverUrl", adapter.items[position].coverUrl)
                    .withString("bookName", adapter.items[position].name)
                    .navigation()
            }
        }
    }

    override fun observeData() {
        super.observeData()
        viewModel.getFavoriteListLiveData().observe(this) { list ->
            list?.let {
                LiveEventBus.get<Any>("request_switch_edit_button_status").post(it.isNotEmpty())
                adapter.submitList(it)
            }
        }
    }

    fun isLazyLoadEnabled() = false

    override fun initWidgets() {
        super.initWidgets()
        // Three items per row.
        val gridLayoutManager=GridLayoutManager(requireActivity(),3)
        binding.recyclerView.layoutManager = gridLayoutManager
        binding.recyclerView.adapter = adapter
        // The inflated empty layout becomes the adapter's state view; its watch button logs
        // List_popular_click and posts switch_to_home_fragment.
        adapter.isStateViewEnable = true
        val emptyView = LayoutInflater.from(context).inflate(
            com.draledor.common.R.layout.common_my_list_empty_layout,
            binding.recyclerView, false
        )
        emptyView.findViewById<Button>(com.draledor.common.R.id.bt_watch)
            .throttleClick {
                EventTracker.instance.trackEventWithPairs("List_popular_click")
                LiveEventBus.get<Any>("switch_to_home_fragment").post(Unit)
            }
        adapter.stateView = emptyView
    }
    override fun onResume() {
        super.onResume()
        // The selected list is fetched again each time the fragment resumes, and only the first
        // resume passes needLoading = true.
        if (dramaSelected) {
            viewModel.getFavoriteDramaList(needLoading = isFirstResume)
        } else {
            viewModel.getFavoriteNovelList(needLoading = isFirstResume)
        }
        isFirstResume = false
    }
}
