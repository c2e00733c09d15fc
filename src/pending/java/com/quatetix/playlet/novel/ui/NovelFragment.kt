/*
 * Shows a two-page pager for favorites and history, with a tab strip above it and an edit button
 * whose target depends on the selected tab. initFragments fills the fragment list, sets the pager
 * adapter and links the tabs through a mediator. The mediator's callback builds each tab's custom
 * view, and TabSelectionListener restyles those views as the selection moves. Values posted on a
 * message bus channel decide whether the edit button can be used.
 */
package com.quatetix.playlet.novel.ui

import android.graphics.Color
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.draledor.base.util.SharedPrefs
import com.quatetix.playlet.novel.R
import com.quatetix.playlet.novel.databinding.NovelFragmentMainBinding
import com.quatetix.playlet.novel.viewmodel.NovelViewModel
import com.therouter.TheRouter
import dagger.hilt.android.AndroidEntryPoint
import eventbus.MessageBus
import viewext.throttleClick
@AndroidEntryPoint
class NovelFragment : Hilt_NovelFragment<NovelFragmentMainBinding, NovelViewModel>() {

    /**
     * Filled in initFragments with favorites at position 0 and history at position 1, and the
     * pager adapter reads it by index.
     */
    private val fragments = mutableListOf<Fragment>()

    override fun getLayoutResId(): Int {
        return R.layout.novel_fragment_main
    }

    override fun hasToolbar(): Boolean {
        return false
    }

    override fun onFirstVisible() {
        super.onFirstVisible()
    }

    override fun initViews() {
        super.initViews()

        // 编辑按钮点击事件
        binding().llEdit.throttleClick {
            // Position 0 is the favorites tab, so it opens the remove screen, and any other
            // position opens the list remove screen.
            if (binding().tabLayout.selectedTabPosition == 0) {
                TheRouter.build("/novel/activity_novel_remove").navigation()
            } else {
                TheRouter.build("/novel/activity_novel_list_remove").navigation()
            }
        }

        // 设置TabLayout选择监听
        binding().tabLayout.addOnTabSelectedListener(TabSelectionListener())
    }

    override fun initObservers() {
        super.initObservers()

        // 监听编辑按钮状态变化事件
        MessageBus.channel("request_switch_edit_button_status").observe(this) { enabled ->
            updateEditButtons(enabled)
        }
    }

    override fun initFragments() {
        super.initFragments()

        fragments.add(FavoriteFragment())
        fragments.add(HistoryFragment())


        val adapter = TabPagerAdapter(this)

        binding().viewPager.adapter = adapter


        // 设置Tab标题
        setupTabs()
    }

    // 根据编辑按钮状态更新按钮
    private fun updateEditButtons(enabled: Boolean) {
        // The flag from the bus drives both the edit view's enabled state and whether llEdit
        // accepts clicks.
        binding().editView.isEnabled = enabled
        binding().llEdit.isClickable = enabled
    }

    // 设置TabLayout连接
    private fun setupTabs() {
        val mediator = TabLayoutMediator(
            binding().tabLayout, binding().viewPager
        ) { tab, position -> styleTab(tab, position) }
        // Attaching calls styleTab once for each page the adapter reports, which here means
        // positions 0 and 1.
        mediator.attach()
    }

    // Tab样式配置
    private fun styleTab(tab: TabLayout.Tab, position: Int) {
        val inflater = LayoutInflater.from(requireActivity())
        val customView = inflater.inflate(R.layout.novel_tab_item, null)
        val titleView = customView.findViewById<TextView>(R.id.tv_tab_title)
        // Any position other than 0 is titled as history.
        val title = if (position == 0) getString(com.draledor.common.R.string.favorite) else getString(com.draledor.common.R.string.history)
        titleView.text = title
        tab.setCustomView(customView)
        tab.customView?.setPadding(0, 0, 0, 0)

        // currentTab is never assigned in this class, so the first tab starts with the selected
        // look and the other tab with the unselected look, the same styles TabSelectionListener
        // applies later.
        if (position == currentTab) {
            tab.getCustomView()?.findViewById<View?>(R.id.bg_v)?.setVisibility(View.VISIBLE)

            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            titleView.setBackgroundResource(android.R.color.transparent)
            titleView.setTextColor(Color.parseColor("#AB5CFF"))
        } else {
            tab.getCustomView()?.findViewById<View?>(R.id.bg_v)?.setVisibility(View.GONE)

            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
            titleView.setBackgroundResource(android.R.color.transparent)
            titleView.setTextColor(Color.parseColor("#A9A2BD"))
        }
    }

    // ViewPager2适配器
    private inner class TabPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
        override fun getItemCount(): Int {
            // The count is fixed at 2 and must not exceed the size of fragments, or createFragment
            // would index past its end.
            return 2
        }

        override fun createFragment(position: Int): Fragment {
            // Returns the instances held in fragments instead of creating new ones.
            return fragments[position]
        }
    }


    private var currentTab = 0

    // 读取"myListIsDrama"开关，默认为true
    private fun isMyListDrama(): Boolean {
        // Reads the stored flag and returns true when nothing has been saved.
        return SharedPrefs.getBoolean(
            "myListIsDrama", true
        )
    }
}
