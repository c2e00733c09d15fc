/*
 * Shows the user's favorite dramas or novels in a three-column grid. The "type" argument set by
 * newInstance picks which kind. On each resume the fragment asks ProfileViewModel to reload
 * favorites of that type. The getFavoriteItems observer then either fills the adapter or installs
 * an empty view. That view's button closes the activity and posts a bus event that opens the home
 * feed or the novel tab. Tapping an item routes to novel detail or to the playlet player, with
 * "List" as the source.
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
import com.quatetix.playlet.common.util.TextSpanUtil
import com.quatetix.playlet.profile.R
import com.quatetix.playlet.profile.databinding.ProfileFragmentMyListBinding
import com.quatetix.playlet.profile.ui.adapter.ListAndHistoryAdapter
import com.quatetix.playlet.profile.viewmodel.ProfileViewModel
import com.therouter.TheRouter
import dagger.hilt.android.AndroidEntryPoint
import viewext.throttleClick
@AndroidEntryPoint
class MyListFragment :
    Hilt_MyListFragment<ProfileFragmentMyListBinding, ProfileViewModel>() {
    override fun getLayoutRes(): Int = R.layout.profile_fragment_my_list

    /**
     * Inflated in initRecyclerView and null until then; the observer sets it as the adapter's
     * state view when favorites come back empty.
     */
    private var emptyView: View? = null

    private val adapter = ListAndHistoryAdapter().apply {
        isStateViewEnable = true
    }

    /**
     * A value of 1 selects dramas, and any other value selects novels; it drives which load call
     * runs and the empty view's texts.
     */
    private var contentType = 1

    override fun isNoNetwork() = false

    /**
     * True only until the first onResume ends, so the loading indicator shows on first display and
     * later returns refresh without it.
     */
    private var firstResume = true

    override fun initData() {
        super.initData()

        // Writes 16 under "novel_font_size" each time data is initialised, overwriting any stored
        // value.
        SharedPrefs.putValue("novel_font_size", 16f)
    }

    override fun initWidgets() {
        super.initWidgets()

        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.items[position]
            if (item.isNovel()) {
                TheRouter.build("/novel/activity_novel_detail")
                    .withInt("novelId", item.id)
                    .withString("from", "List")
                    .navigation()
            } else {
                // Items that are not novels open the player with needSeek set, passing the cover
                // URL and name along with the id.
                TheRouter.build("/watchplaylet/main")
                    .withInt("bookId", item.id)
                    .withBoolean("needSeek", true)
                    .withString("from", "List")
                    .withString("coverUrl", item.coverUrl)
                    .withString("bookName", item.name)
                    .navigation()
            }

        }

    }


    override fun initListeners() {
        super.initListeners()
        viewModel.getFavoriteItems().observe(this) {
            if (it.isNullOrEmpty()) {
                // An empty list is submitted so the adapter has no items and can show the state
                // view set next.
                adapter.submitList(listOf())
                adapter.stateView = emptyView
            } else {
                // This branch runs only with a non-empty list, so it posts true on the edit-button
                // status channel.
                LiveEventBus.get<Boolean>("request_switch_edit_button_status").post(it!!.isNotEmpty())

                adapter.submitList(it)
            }
        }
    }

    override fun initObservers() {
        super.initObservers()
        // If arguments exist but lack the key, getInt returns 0, which counts as novel; the
        // fallback of 1 applies only when arguments are null.
        contentType = arguments?.getInt("type") ?: 1
        initRecyclerView()
    }

    private fun initRecyclerView() {
        val layoutManager =
            QuickGridLayoutManager(requireActivity(), 3)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        adapter.isStateViewEnable = true
        // The history screen sets 1 on the same adapter class, so the mode distinguishes the two
        // uses.
        adapter.displayMode = 0
        binding.recyclerView.addItemDecoration(
            GridSpacingItemDecorationSupportRTL(
                spanCount = 3,
                spacing = requireContext().dpToPx(if(TextSpanUtil.isArabic()) 12 else 6),
                includeEdge = false
            )
        )
        // Giving the RecyclerView as parent with attachToRoot false gets matching layout params
        // without adding the view to it.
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
        // Finishes the hosting activity first, then posts a bus event so the home screen shows
        // dramas (type 1) or switches to its novel tab.
        tvWatch?.throttleClick {
            EventTracker.instance.trackEventWithPairs("List_popular_click")
            activity?.finish()
            if (contentType == 1) {
                EventTracker.instance.trackEventWithPairs("Popular_click", arrayOf("from", "type"), arrayOf<Any>("List", "drama"))
                LiveEventBus.get<Any>("switch_to_home_fragment").post(Unit)
            }else{
                EventTracker.instance.trackEventWithPairs("Popular_click", arrayOf("from", "type"), arrayOf<Any>("List", "novel"))
                LiveEventBus.get<Any>("home_jump_novel_tab_step1").post(Unit)
            }
        }

    }

    override fun onResume() {
        super.onResume()
        // Only the loading flag is passed; the other arguments keep their defaults
        if (contentType == 1) {
            viewModel.loadFavoriteDrama(showLoading = firstResume)

        } else {
            viewModel.loadFavoriteNovel(showLoading = firstResume)
        }
        // Cleared after the first load request, so later resumes pass false.
        firstResume = false
    }

    companion object MyListFragmentFactory {
        /**
         * The type goes into arguments so it survives fragment recreation and is read back in
         * initObservers.
         */
        fun newInstance(contentType: Int) = MyListFragment().apply {
            arguments = Bundle().apply {
                putInt("type", contentType)
            }
        }
    }


}
