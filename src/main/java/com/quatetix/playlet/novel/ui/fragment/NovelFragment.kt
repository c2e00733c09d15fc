/*
 * Hosts two pages, favorites and history, in a ViewPager2 tied to a TabLayout whose tabs use a
 * custom view. initWidgets must fill fragments before the pager adapter and setupTabs run, because
 * createFragment hands out those instances by position. setupTabs gives each tab its first look,
 * and TabSelectionListener restyles the tabs as the selection changes. The edit button opens a
 * removal screen for whichever page is selected, and a child page enables or disables that button
 * by posting on request_switch_edit_button_status.
 */
package com.quatetix.playlet.novel.ui.fragment

import android.graphics.Color
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.jeremyliao.liveeventbus.LiveEventBus
import com.quatetix.playlet.novel.R
import com.quatetix.playlet.novel.databinding.NovelFragmentMainBinding
import com.quatetix.playlet.novel.viewmodel.NovelViewModel
import com.therouter.TheRouter
import dagger.hilt.android.AndroidEntryPoint
import viewext.throttleClick
@AndroidEntryPoint
class NovelFragment : Hilt_NovelFragment<NovelFragmentMainBinding, NovelViewModel>() {

    /**
     * Index 0 is the favorites page and index 1 the history page, matching the titles in
     * setupTabs.
     */
    private var fragments = mutableListOf<Fragment>()
    /**
     * Only read in setupTabs; at 0, the first tab gets the selected style when the tabs are built.
     */
    private var currentTabIndex = 0

    // 自定义Tab选择监听器
    class TabSelectionListener : TabLayout.OnTabSelectedListener {
        /**
         * A selected tab shows bg_v, a 16sp title and the highlight colour; a null tab or custom
         * view makes each call do nothing.
         */
        override fun onTabSelected(tab: TabLayout.Tab?) {
            val customView = tab?.customView
            val titleView = if (tab != null && customView != null) {
                customView.findViewById<TextView>(R.id.tv_tab_title)
            } else null
            tab?.customView?.findViewById<View>(R.id.bg_v)?.visibility = View.VISIBLE
            // Tab被选中时放大并改变颜色
            titleView?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            titleView?.setBackgroundResource(android.R.color.transparent)
            titleView?.setTextColor(Color.parseColor("#AB5CFF"))
        }

        /**
         * This is the reverse of onTabSelected: bg_v is hidden and the title drops to 13sp in
         * grey.
         */
        override fun onTabUnselected(tab: TabLayout.Tab?) {
            val customView = tab?.customView
            val titleView = if (tab != null && customView != null) {
                customView.findViewById<TextView>(R.id.tv_tab_title)
            } else null
            tab?.customView?.findViewById<View>(R.id.bg_v)?.visibility = View.GONE
            // Tab未选中时的样式
            titleView?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
            titleView?.setBackgroundResource(android.R.color.transparent)
            titleView?.setTextColor(Color.parseColor("#A9A2BD"))
        }

        /**
         * Applies the same style as onTabSelected, so tapping the current tab keeps it
         * highlighted.
         */
        override fun onTabReselected(tab: TabLayout.Tab?) {
            // Tab被重新选中时的处理
            val customView = tab?.customView
            val titleView = if (tab != null && customView != null) {
                customView.findViewById<TextView>(R.id.tv_tab_title)
            } else null
            tab?.customView?.findViewById<View>(R.id.bg_v)?.visibility = View.VISIBLE
            // Tab被选中时放大并改变颜色
            titleView?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            titleView?.setBackgroundResource(android.R.color.transparent)
            titleView?.setTextColor(Color.parseColor("#AB5CFF"))
        }
    }

    // ViewPager适配器
    private inner class TabPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
        /**
         * Fixed at 2, so fragments must hold at least two entries or createFragment throws.
         */
        override fun getItemCount(): Int = 2

        override fun createFragment(position: Int): Fragment {
            return fragments[position]
        }
    }

    /**
     * The mediator's callback runs once per tab when attach() is called and inflates a fresh tab
     * view each time. Because it inflates with a null parent, the layout params on the tab
     * layout's root are not applied.
     */
    private fun setupTabs() {
        // TabLayout与ViewPager2关联
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            val view = LayoutInflater.from(requireActivity()).inflate(R.layout.novel_tab_item, null)
            val titleView = view.findViewById<TextView>(R.id.tv_tab_title)
            // Position 0 gets the favorite title, and any other position the history title.
            titleView.text = if (position == 0) getString(com.draledor.common.R.string.favorite)
            else getString(com.draledor.common.R.string.history)
            tab.customView = view
            tab.customView?.setPadding(0, 0, 0, 0)
            // 设置初始样式
            if (position == currentTabIndex) {
                // 选中Tab样式
                tab.customView?.findViewById<View>(R.id.bg_v)?.visibility = View.VISIBLE
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                titleView.setBackgroundResource(android.R.color.transparent)
                titleView.setTextColor(Color.parseColor("#AB5CFF"))
            } else {
                // 未选中Tab样式
                tab.customView?.findViewById<View>(R.id.bg_v)?.visibility = View.GONE
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
                titleView.setBackgroundResource(android.R.color.transparent)
                titleView.setTextColor(Color.parseColor("#A9A2BD"))
            }

        }.attach()
    }

    override fun getLayoutRes(): Int = R.layout.novel_fragment_main

    override fun initData() {
        super.initData()

    }

    override fun initListeners() {
        super.initListeners()
        binding.llEdit.throttleClick {
            // The selected tab picks the route: position 0 opens /novel/activity_novel_remove, and
            // any other position opens the list removal screen.
            if (binding.tabLayout.selectedTabPosition == 0) {
                TheRouter.build("/novel/activity_novel_remove").navigation()
            } else {
                TheRouter.build("/novel/activity_novel_list_remove").navigation()
            }
        }
        // 添加Tab选择监听器
        binding.tabLayout.addOnTabSelectedListener(TabSelectionListener())
    }


    override fun observeData() {
        super.observeData()

        //在子界面控制此界面的编辑按钮是否可点击
        LiveEventBus.get<Boolean>("request_switch_edit_button_status").observe(this) { enabled ->
            binding.editView.isEnabled = enabled!!
            binding.llEdit.isClickable = enabled
        }
    }

    override fun initWidgets() {
        super.initWidgets()

        // These are added in page order before the adapter is created, since createFragment reads
        // this list by position.
        fragments.add(FavoriteFragment())
        fragments.add(HistoryFragment())

        // 设置ViewPager2适配器
        val adapter = TabPagerAdapter(this)
        binding.viewPager.adapter = adapter

        // 设置Tab
        setupTabs()
    }

    fun isLazyLoadEnabled(): Boolean {
        return false
    }

}
