/*
 * Shows the user's favorites in a three-column grid, with two tabs that switch between a drama
 * list and a novel list. Tab clicks and every resume ask NovelViewModel for the selected list. Its
 * favoriteList LiveData fills the adapter and broadcasts whether the list has items. isDramaMode
 * is the state shared by the tabs and onResume, so a resume reloads whichever tab was last chosen,
 * and tapping an item routes by its isNovel flag.
 */
package com.quatetix.playlet.novel.ui

import android.graphics.Color
import android.view.LayoutInflater
import android.widget.Button
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.draledor.base.util.SharedPrefs
import com.quatetix.playlet.common.base.BaseApplication
import com.quatetix.playlet.common.util.StatisticsTracker
import com.quatetix.playlet.novel.R
import com.quatetix.playlet.novel.databinding.NovelFragmentFavoriteBinding
import com.quatetix.playlet.novel.ui.adapter.FavoriteAdapter
import com.quatetix.playlet.novel.viewmodel.NovelViewModel
import com.therouter.TheRouter
import dagger.hilt.android.AndroidEntryPoint
import eventbus.AppEventBus
import viewext.throttleClick
/**
 * @description: 我的收藏
 */
@AndroidEntryPoint
class FavoriteFragment : BasePlayletFragment<NovelFragmentFavoriteBinding,NovelViewModel>() {
    private val adapter by lazy { FavoriteAdapter() }
    /**
     * Starts true, so the first resume loads dramas; the tab click handlers change it and onResume
     * reads it.
     */
    private  var isDramaMode  : Boolean = true //短剧还是小说
    /**
     * Cleared after the first onResume, so only that first load asks for a loading indicator.
     */
    private var isFirstResume = true

    override fun getLayoutId(): Int {
        return R.layout.novel_fragment_favorite
    }

    /**
     * Returns false; loading is driven from onResume and the tab clicks instead.
     */
    override fun isLoadOnStart(): Boolean {
        return false
    }

    override fun initFontSize() {
        super.initFontSize()
        // Stores 16.0f under the font-size key each time this runs, replacing any value already
        // there.
        SharedPrefs.putValue("novel_font_size", 16.0f)
    }

    override fun initListeners() {
        super.initListeners()
        initLayoutBinding().tvDrama.throttleClick {
            // Set before the load so a later onResume reloads this same tab.
            isDramaMode = true
            // The two tabs swap drawables and text colors, so the chosen tab takes the pair the
            // other one just gave up.
            initLayoutBinding().tvDrama.background =
                ContextCompat.getDrawable(BaseApplication.getContext(), R.drawable.novel_bg_list_item)
            initLayoutBinding().tvNovel.background =
                ContextCompat.getDrawable(BaseApplication.getContext(), R.drawable.novel_bg_list_item_grey)
            initLayoutBinding().tvDrama.setTextColor(Color.parseColor("#BE65FF"))
            initLayoutBinding().tvNovel.setTextColor(Color.parseColor("#A4A4A4"))
            viewModel.loadFavoriteDramas() //短剧
        }
        initLayoutBinding().tvNovel.throttleClick {
            isDramaMode = false
            initLayoutBinding().tvDrama.background =
                ContextCompat.getDrawable(BaseApplication.getContext(), R.drawable.novel_bg_list_item_grey)
            initLayoutBinding().tvNovel.background =
                ContextCompat.getDrawable(BaseApplication.getContext(), R.drawable.novel_bg_list_item)
            initLayoutBinding().tvDrama.setTextColor(Color.parseColor("#A4A4A4"))
            initLayoutBinding().tvNovel.setTextColor(Color.parseColor("#BE65FF"))
            viewModel.loadFavoriteNovels()  //小说
        }
        adapter.setOnItemClickListener { _, _, position ->
           if (adapter.items[position].isNovel == true){
               TheRouter.build("/novel/activity_novel_detail")
                   .h0("novelId", adapter.items[position].id)
                   .withString("from", "ListFavorite")
                   .navigation()
            }else{
               TheRouter.build("/watchplaylet/main")
                   .h0("bookId", adapter.items[position].id)
                   .withBoolean("needSeek", true)
                   .withString("from", "ListFavorite")
                   .withString("coverUrl", adapter.items[position].cover_url)
                   .withString("bookName", adapter.items[position].name)
                   .navigation()
            }
        }
    }


    override fun observeData() {
        super.observeData()
        viewModel.favoriteList.observe(this) {
            // A null emission is ignored; an empty list still passes, posts false and clears the
            // adapter, so the empty view shows.
            it?.let {
                //动态设置切换按钮状态
                AppEventBus.get<Boolean>("request_switch_edit_button_status").post(!it.isNullOrEmpty())

                adapter.submitList(it)
            }
        }
    }

    override fun setupRecyclerView() {
        super.setupRecyclerView()
        initLayoutBinding().listRv.layoutManager = GridLayoutManager(requireActivity(), 3)
        initLayoutBinding().listRv.adapter = adapter
        adapter.isEmptyViewEnable = true

        //设置空布局
        val emptyLayout = LayoutInflater.from(context)
            .inflate(com.draledor.common.R.layout.common_my_list_empty_layout, initLayoutBinding().listRv, false)
        val watchButton = emptyLayout.findViewById<Button>(com.draledor.common.R.id.bt_watch)
        // The empty-state button logs an event and asks, over the event bus, for a switch to the
        // home fragment.
        watchButton.throttleClick {
            StatisticsTracker.getInstance().onEvent("List_popular_click")
            AppEventBus.get<Any>("switch_to_home_fragment").post(Unit)
        }

        adapter.emptyView = emptyLayout
    }

    override fun onResume() {
        super.onResume()
        // Reloads the current tab on every resume; for example, the first resume loads dramas with
        // loading shown, and a later return after picking novels loads novels without it.
        if (isDramaMode) {
            viewModel.loadFavoriteDramas(showLoading = isFirstResume)
        } else {
            viewModel.loadFavoriteNovels(showLoading = isFirstResume)
        }
        isFirstResume = false
    }
}
