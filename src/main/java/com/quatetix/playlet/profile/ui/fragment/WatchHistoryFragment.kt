/*
 * Shows the user's watch history of dramas or novels in a three-column grid, chosen by the "type"
 * argument from newInstance. Each onResume asks ProfileViewModel to reload history for that type.
 * The getHistoryItems observer either submits the items or, for an empty list, shows an inflated
 * empty view. The empty view's button finishes the activity and signals the home screen by event
 * bus. Item taps open novel detail or the playlet player, tagged "History" as the source.
 */
package com.quatetix.playlet.profile.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.chad.library.adapter4.layoutmanager.QuickGridLayoutManager
import com.quatetix.playlet.common.base.GridSpacingItemDecorationSupportRTL
import com.draledor.base.ext.android.content.dpToPx
import com.draledor.base.util.SharedPrefs
import com.draledor.common.R as CommonR
import com.jeremyliao.liveeventbus.LiveEventBus
import com.quatetix.playlet.common.util.EventTracker
import com.quatetix.playlet.profile.R
import com.quatetix.playlet.profile.databinding.ProfileFragmentPlayHistoryBinding
import com.quatetix.playlet.profile.ui.adapter.ListAndHistoryAdapter
import com.quatetix.playlet.profile.viewmodel.ProfileViewModel
import com.therouter.TheRouter
import dagger.hilt.android.AndroidEntryPoint
import viewext.throttleClick
@AndroidEntryPoint
class WatchHistoryFragment :
    Hilt_WatchHistoryFragment<ProfileFragmentPlayHistoryBinding, ProfileViewModel>() {
    override fun getLayoutRes(): Int = R.layout.profile_fragment_play_history
    private var emptyView: View? = null

    private var userId = 0

    /**
     * Its state view is enabled later, in initRecyclerView, rather than at construction.
     */
    private val adapter = ListAndHistoryAdapter()

    private var contentType = 1

    override fun isNoNetwork() = false

    /**
     * Lets only the first onResume request the state display; each later resume reloads quietly.
     */
    private var firstResume = true
    override fun initData() {
        super.initData()
        // Reads the stored user id once when data is initialised.
        userId = SharedPrefs.getInt("user_id")
    }

    override fun initWidgets() {
        super.initWidgets()

        adapter.setOnItemClickListener { _, _, position ->
            adapter.items[position].let { item ->
                if (item.isNovel()) {
                    TheRouter.build("/novel/activity_novel_detail")
                        .withInt("novelId", item.id)
                        .withString("from", "History")
                        .navigation()
                } else {
                    // Non-novel items open the player with needSeek true, plus cover URL and name
                    // so the player has them up front.
                    TheRouter.build("/watchplaylet/main")
                        .withInt("bookId", item.id)
                        .withBoolean("needSeek", true)
                        .withString("from", "History")
                        .withString("coverUrl", item.coverUrl)
                        .withString("bookName", item.name)
                        .navigation()
                }
            }
        }

    }


    override fun initListeners() {
        super.initListeners()
        viewModel.getHistoryItems().observe(this) {
            // Only a non-null empty list shows the empty view; a null value falls to the else
            // branch and is submitted as is.
            if (it?.isEmpty() == true) {
                adapter.submitList(listOf())
                adapter.stateView = emptyView
            } else {
                adapter.submitList(it)
            }
        }
    }

    override fun initObservers() {
        super.initObservers()
        // When arguments exist without "type", getInt yields 0 and the novel path is taken; 1 is
        // used only when arguments are null.
        contentType = arguments?.getInt("type") ?: 1
        initRecyclerView()
        // Built after the grid is set up; the observer reads it only when a list arrives, which
        // sets it as the state view.
        emptyView = LayoutInflater.from(context).inflate(CommonR.layout.common_list_history_empty_view, binding.recyclerView, false)
        var tvWatch:Button? = emptyView?.findViewById(CommonR.id.btn_watch)
        var tvTips:TextView? = emptyView?.findViewById(CommonR.id.tv_tips)
        tvWatch?.visibility = View.VISIBLE
        if (contentType == 1) {
            tvWatch?.text = getString(CommonR.string.common_watch_dramas)
            tvTips?.text = getString(CommonR.string.common_no_videos)
        } else {
            tvWatch?.text = getString(CommonR.string.to_novel_page)
            tvTips?.text = getString(CommonR.string.common_no_novels)
        }
        // Closes the activity, logs the popular click with "History" and the content kind, then
        // posts the drama or novel navigation event.
        tvWatch?.throttleClick {
            activity?.finish()
            if (contentType == 1) {
                EventTracker.instance.trackEventWithPairs("Popular_click", arrayOf("from", "type"), arrayOf<Any>("History", "drama"))
                LiveEventBus.get<Any>("switch_to_home_fragment").post(Unit)
            }else{
                EventTracker.instance.trackEventWithPairs("Popular_click", arrayOf("from", "type"), arrayOf<Any>("History", "novel"))
                LiveEventBus.get<Any>("home_jump_novel_tab_step1").post(Unit)
            }
        }
    }

    private fun initRecyclerView() {
        val layoutManager =
            QuickGridLayoutManager(requireActivity(), 3)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        adapter.isStateViewEnable = true
        // Mode 1 marks this adapter instance as the history list; the favorites screen uses 0.
        adapter.displayMode = 1
        binding.recyclerView.addItemDecoration(
            GridSpacingItemDecorationSupportRTL(
                spanCount = 3,
                spacing = requireContext().dpToPx(6),
                includeEdge = false
            )
        )
    }

    override fun onResume() {
        super.onResume()
        // Only the loading flag is passed; the other arguments keep their defaults
        if (contentType == 1) {
            viewModel.loadHistoryDrama(showState = firstResume)

        } else {
            viewModel.loadHistoryNovel(showState = firstResume)
        }

        // Reset after the first request, so the state display appears only on the first resume.
        firstResume = false
    }

    companion object WatchHistoryFragmentFactory {
        /**
         * Packs the content type into arguments, where initObservers reads it back after any
         * recreation.
         */
        fun newInstance(contentType: Int) = WatchHistoryFragment().apply {
            arguments = Bundle().apply {
                putInt("type", contentType)
            }
        }
    }
}
