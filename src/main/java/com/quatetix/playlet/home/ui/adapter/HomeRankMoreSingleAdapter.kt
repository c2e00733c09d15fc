/*
 * Shows one ranking block as a single list item: a header with a view-all link, a tab strip, and a
 * ViewPager2 with one HomeRankListView page for each section that has items. On bind, the page
 * views are built and handed to HomeRankPagerViewAdapter, and TabLayoutMediator labels each tab
 * from the matching entry in pagedSections. A page-change callback stores the shown page in
 * currentPosition. The view-all click reads that index to choose which section's jump id to post
 * on the event bus. The view holder restyles tab titles as tabs become selected or unselected.
 */
package com.quatetix.playlet.home.ui.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.viewpager2.widget.ViewPager2

import com.chad.library.adapter4.BaseSingleItemAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.draledor.base.ext.android.AppContextHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import com.quatetix.playlet.common.util.AppLogger
import com.quatetix.playlet.common.util.EventTracker
import com.quatetix.playlet.home.R
import com.quatetix.playlet.home.databinding.HomeItemRankMoreBinding
import com.quatetix.playlet.home.model.bean.SectionBean
import com.quatetix.playlet.home.ui.view.HomeRankListView

import com.draledor.base.ext.android.content.dpToPx

class HomeRankMoreSingleAdapter(
    private val sections: List<SectionBean>,
    private val tabName: String
) : BaseSingleItemAdapter<List<SectionBean>, DataBindingHolder<HomeItemRankMoreBinding>>() {

    /**
     * Index into pagedSections of the page now shown, starting at 0; written only by
     * pageChangeCallback and read by the view-all click, so both see the same section.
     */
    var currentPosition = 0

    // Only sections with items get a page, so pages and tabs are read from this list.
    private val pagedSections = sections.filter { it.items != null }
    /**
     * Logs a "rank_switch" event with the selected section's subCellName, or an empty string when
     * it is null, plus tabName; the bound check skips logging for a position past the paged list.
     */
    private val pageChangeCallback = object :
        ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            currentPosition = position
            if (currentPosition < pagedSections.size) {
                EventTracker.instance.trackEventWithPairs(
                    "rank_switch",
                    arrayOf("app_language", "plate_name", "tab"),
                    arrayOf(
                        EventTracker.instance.getLanguageName(),
                        pagedSections[currentPosition].subCellName ?: "",
                        tabName
                    )
                )
            }
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): DataBindingHolder<HomeItemRankMoreBinding> {

        // Always returns this holder type, which is what lets the cast in onBindViewHolder
        // succeed.
        return HomeCustomBackGroupViewHolder(
            R.layout.home_item_rank_more,
            parent
        )
    }

    class HomeCustomBackGroupViewHolder : DataBindingHolder<HomeItemRankMoreBinding> {

        val logTag = "HomeRankListFragment"

        constructor(resId: Int, parent: ViewGroup) : super(resId, parent)

        /**
         * The listener is added once per holder. A selected tab gets the highlight colour and left
         * and right icons with 6 dp padding, and an unselected tab returns to grey with no icons
         * and 0 padding; both only act on tabs whose custom view has tv_tab_title.
         */
        init {
            binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    AppLogger.d(logTag, "onTabSelected: " + tab)
                    tab?.customView?.findViewById<TextView>(R.id.tv_tab_title)?.let {
                        it.setTextColor(AppContextHolder.getAppContext().getColor(R.color.color_FED4AF))
                        it.compoundDrawablePadding = dpToPx(it.context, 6)
                        it.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            R.mipmap.home_ic_rank_tab_left,
                            0,
                            R.mipmap.home_ic_rank_tab_right,
                            0
                        )
                    }

                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    AppLogger.d(logTag, "onTabUnselected: " + tab)
                    tab?.customView?.findViewById<TextView>(R.id.tv_tab_title)?.let {
                        it.setTextColor(AppContextHolder.getAppContext().getColor(com.draledor.common.R.color.color_A4A4A4))
                        it.compoundDrawablePadding = dpToPx(it.context, 0)
                        it.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            0,
                            0,
                            0,
                            0
                        )
                    }
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                    AppLogger.d(logTag, "onTabReselected: " + tab)
                }

            })
        }
    }

    override fun onBindViewHolder(
        holder: DataBindingHolder<HomeItemRankMoreBinding>,
        item: List<SectionBean>?
    ) {
        // Binding needs the tab listener set up in this holder's init, so any other holder type is
        // left unbound.
        val currentHolder = (holder as? HomeCustomBackGroupViewHolder) ?: return
        val binding = currentHolder.binding
        val rankListViews = mutableListOf<View>()
        // The header title comes from the first section in the full list, whether or not that
        // section has items.
        binding.header.tvHeader.text = sections[0].cellName
        binding.header.viewAll.setOnClickListener {
            if (currentPosition < pagedSections.size) {
                EventTracker.instance.trackEventWithPairs(
                    "viewall_click",
                    arrayOf("app_language", "plate_name", "tab"),
                    arrayOf(
                        EventTracker.instance.getLanguageName(), sections[0].cellName,
                        tabName
                    )
                )
                // Posts the jump id of the section on the current page, so the id follows the
                // selected tab rather than the header section.
                LiveEventBus.get<Any>("home_rank_jump_recommend_pos")
                    .post(pagedSections[currentPosition].jumpRecommendPosId)

            }
        }

        // Pages are added in the same order and under the same non-null items rule as
        // pagedSections, so page i, tab i and pagedSections[i] are the same section. For example,
        // sections A (items), B (null), C (items) give two pages, A and C, and tab 1 is titled
        // from C.
        sections.forEach { item ->
            currentHolder.itemView.context?.let {
                val rankListView = HomeRankListView(it)
                item.items?.let { data ->
                    rankListView.showRankList(data, item, tabName)
                    rankListViews.add(rankListView)
                }
            }
        }
        binding.rankListViewPager.adapter = HomeRankPagerViewAdapter(rankListViews)
        // Setting the limit to the page count keeps every page view attached instead of letting
        // the pager drop off-screen pages.
        binding.rankListViewPager.offscreenPageLimit = rankListViews.size
        // Swiping is off, so pages change only when a tab is tapped.
        binding.rankListViewPager.isUserInputEnabled = false
        // The tab strip is hidden when there is one page or none, since there is nothing to switch
        // between.
        binding.tabLayout.visibility = if (rankListViews.size <= 1) View.GONE else View.VISIBLE
        binding.rankListViewPager.registerOnPageChangeCallback(pageChangeCallback)
        // Reuses a tab's custom view or inflates home_layout_tab, then sets the title colour from
        // the tab's current selection, because the selection listener only fires on later changes.
        TabLayoutMediator(binding.tabLayout, binding.rankListViewPager) { tab, position ->
            val customView = tab.customView
                ?: tab.setCustomView(R.layout.home_layout_tab).let {
                    tab.customView
                }
            val title = customView?.findViewById<TextView>(R.id.tv_tab_title)
            title?.text = pagedSections[position].subCellName
            if (tab.isSelected) {
                title?.setTextColor(AppContextHolder.getAppContext().getColor(R.color.color_FED4AF))
            } else {
                title?.setTextColor(AppContextHolder.getAppContext().getColor(com.draledor.common.R.color.color_A4A4A4))
            }

        }.attach()

    }
}
