/*
 * Shows watch history in a ViewPager2 with one WatchHistoryFragment per tab, type 1 for drama and
 * type 2 for novel, under a TabLayout with custom tab views. When
 * BaseApplication.instance.adLoaded is true, the drama page and title are both left out, and the
 * single remaining tab strip is hidden. The tabTitles list must be filled before setupTabLayout,
 * because configureTab reads titles by position. The tab listener restyles the custom views and
 * stores whether the drama tab is current under "myListIsDrama". The edit button opens the removal
 * screen with a pageType derived from the tab.
 */
package com.quatetix.playlet.profile.ui.activity

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.draledor.base.util.SharedPrefs
import com.quatetix.playlet.common.base.BaseApplication
import com.quatetix.playlet.common.util.TextSpanUtil
import com.quatetix.playlet.profile.R
import com.quatetix.playlet.profile.databinding.ProfileActivityPlayHistoryBinding
import com.quatetix.playlet.profile.ui.adapter.HistoryViewPagerAdapter
import com.quatetix.playlet.profile.ui.fragment.WatchHistoryFragment
import com.quatetix.playlet.profile.viewmodel.ProfileViewModel
import com.therouter.TheRouter
import com.therouter.router.Route
import dagger.hilt.android.AndroidEntryPoint
import viewext.throttleClick
/**
 * 观看记录界面
 */
@AndroidEntryPoint
@Route(path = "/profile/activity_play_history")
class PlayHistoryActivity : Hilt_PlayHistoryActivity<ProfileActivityPlayHistoryBinding, ProfileViewModel>() {

    // ViewPager2适配器
    private var viewPagerAdapter: HistoryViewPagerAdapter? = null
    // 标签标题列表
    private var tabTitles = mutableListOf<String>()

    fun isStatusBarTransparent() = false

    override fun isTitleBarEnabled(): Boolean = false

    override fun getBarTitle() = getString(com.draledor.common.R.string.profile_play_history)

    override fun getLayoutRes() = R.layout.profile_activity_play_history

    override fun initListener() {
        super.initListener()
        binding.llEdit.throttleClick {
            // With both tabs, position 0 is drama and 1 is novel, so the position is sent as is;
            // with adLoaded only novel remains at position 0, so pageType is forced to 1.
            var type = binding.tabLayout.selectedTabPosition
            type = if (BaseApplication.instance.adLoaded) 1 else type
            TheRouter.build("/novel/activity_novel_remove")
                .withString("from", "MyHistory")
                .withInt("pageType", type)
                .navigation()
        }
        binding.imgBack.throttleClick {
            finish()
        }
        // The selected and reselected callbacks style a tab white and bold with its background
        // shown, and unselected dims it and hides the background. For a two-tab switch,
        // unselecting tab 0 writes false, which is what selecting tab 1 writes too, so
        // "myListIsDrama" ends up consistent either way.
        binding.tabLayout.addOnTabSelectedListener(object: TabLayout.OnTabSelectedListener{
            override fun onTabReselected(tab: TabLayout.Tab?) {
                val customView = tab?.customView
                val textView = customView?.findViewById<TextView>(R.id.tv_tab_title)
                val bgView = customView?.findViewById<View>(R.id.bg_v)
                textView?.setTextColor(ContextCompat.getColor(this@PlayHistoryActivity, com.draledor.common.R.color.white))
                textView?.setTypeface(null, Typeface.BOLD)
                bgView?.setVisibility(View.VISIBLE)
                SharedPrefs.putValue("myListIsDrama", tab?.position == 0)
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                val customView = tab?.customView
                val textView = customView?.findViewById<TextView>(R.id.tv_tab_title)
                val bgView = customView?.findViewById<View>(R.id.bg_v)
                textView?.setTextColor(ContextCompat.getColor(this@PlayHistoryActivity, com.draledor.common.R.color.white))
                textView?.setTypeface(null, Typeface.BOLD)
                bgView?.setVisibility(View.VISIBLE)
                SharedPrefs.putValue("myListIsDrama", tab?.position == 0)

            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                val customView = tab?.customView
                val textView = customView?.findViewById<TextView>(R.id.tv_tab_title)
                val bgView = customView?.findViewById<View>(R.id.bg_v)
                textView?.setTextColor(ContextCompat.getColor(this@PlayHistoryActivity, com.draledor.common.R.color.color_70_FFFFFF))
                textView?.setTypeface(null, Typeface.NORMAL)
                bgView?.setVisibility(View.INVISIBLE)
                SharedPrefs.putValue("myListIsDrama", !(tab?.position == 0))

            }

        })
    }

    override fun initWidget() {
        super.initWidget()
        // 初始化ViewPager2
        viewPagerAdapter = HistoryViewPagerAdapter(supportFragmentManager, lifecycle)
        // Pages and titles are added under the same adLoaded condition and in the same order, so
        // tab position N shows the title for page N.
        if (!BaseApplication.instance.adLoaded) {
            viewPagerAdapter?.addFragment(WatchHistoryFragment.newInstance(1))
        }
        viewPagerAdapter?.addFragment(WatchHistoryFragment.newInstance(2))
        
        // Stops the pager from saving and restoring its own state; the adapter and its fragments
        // are built anew here each time.
        binding.historyPager.setSaveEnabled(false)
        binding.historyPager.adapter = viewPagerAdapter
        
        // 设置标签标题
        if (!BaseApplication.instance.adLoaded) {
            tabTitles.add(getString(com.draledor.common.R.string.drama))
        }
        tabTitles.add(getString(com.draledor.common.R.string.novel))
        
        // 绑定TabLayout和ViewPager2
        setupTabLayout()
        // With adLoaded true there is a single title, the novel one, so the tab strip is hidden.
        binding.tabLayout.visibility = if (tabTitles.size == 1) View.GONE else View.VISIBLE
        // RTL
        if (TextSpanUtil.isArabic()) {
            TextSpanUtil.mirrorImage(binding.imgBack)
        }
    }

    private fun setupTabLayout() {
        TabLayoutMediator(binding.tabLayout, binding.historyPager) { tab, position ->
            configureTab(tab, position)
        }.attach()
    }

    /**
     * Inflates one custom tab view per position; TabLayoutMediator calls this for every page when
     * attached.
     */
    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        val customView = LayoutInflater.from(this).inflate(R.layout.profile_history_tab_item, null)
        val textView = customView.findViewById<TextView>(R.id.tv_tab_title)
        val bgView = customView.findViewById<View>(R.id.bg_v)
        
        textView.text = tabTitles[position]

        tab.setCustomView(customView)
        // Clears the padding on the custom view so the inflated layout fills the tab.
        tab.customView?.setPadding(0, 0, 0, 0)

        // The pager starts on page 0, so that tab is drawn as selected up front; the listener only
        // restyles tabs on later changes.
        if (position == 0) {
            textView.setTextColor(ContextCompat.getColor(this, com.draledor.common.R.color.white))
            textView.setTypeface(null, Typeface.BOLD)
            bgView.visibility = View.VISIBLE
        } else {
            textView.setTextColor(ContextCompat.getColor(this, com.draledor.common.R.color.color_70_FFFFFF))
            textView.setTypeface(null, Typeface.NORMAL)
            bgView.visibility = View.INVISIBLE
        }
    }

}
