/*
 * Shows the user's saved list in a swipeable pager with a Drama page and a Novel page, or only the
 * Novel page when BaseApplication reports adLoaded. initWidget builds the fragments and the tab
 * titles in the same order, then links them to the tabs through TabLayoutMediator, which reads the
 * titles by position. A tab listener restyles tabs as they change and stores in SharedPrefs
 * whether the Drama tab is active. The edit button opens the removal screen with a page type
 * worked out from the current tab.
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
import com.draledor.common.R as CommonR
import com.quatetix.playlet.common.base.BaseApplication
import com.quatetix.playlet.common.util.TextSpanUtil
import com.quatetix.playlet.profile.R
import com.quatetix.playlet.profile.databinding.ProfileActivityMyListBinding
import com.quatetix.playlet.profile.ui.adapter.HistoryViewPagerAdapter
import com.quatetix.playlet.profile.ui.fragment.MyListFragment
import com.quatetix.playlet.profile.viewmodel.ProfileViewModel
import com.therouter.TheRouter
import com.therouter.router.Route
import dagger.hilt.android.AndroidEntryPoint
import viewext.throttleClick
/**
 * 我的收藏页面
 * 显示用户的收藏内容
 * 继承自BaseActivity
 */
@AndroidEntryPoint
@Route(path = "/profile/activity_my_list")
class MyListActivity : Hilt_MyListActivity<ProfileActivityMyListBinding, ProfileViewModel>() {

    /**
     * Must match the pager's fragments in count and order, since setupTabLayout reads one title
     * per page position.
     */
    private var tabTitles: MutableList<String> = mutableListOf()
    private var historyAdapter:HistoryViewPagerAdapter?=null

    /**
     * 获取布局资源ID
     * @return 布局文件资源ID
     */
    override fun getLayoutRes(): Int {
        return R.layout.profile_activity_my_list
    }

    /**
     * 初始化点击事件监听器
     * 注册返回按钮和编辑按钮的点击处理逻辑
     */
    override fun initListener() {
        super.initListener()
        // 返回按钮
        binding.backButton.throttleClick {
            finish()
        }
        //跳转编辑页
        binding.editLayout.throttleClick {
            // 获取当前选中的标签页位置
            val pageType = binding.tabLayout.selectedTabPosition
            // 实际位置映射（处理隐藏的Tab）
            val actualPageType = when {
                // With adLoaded only the Novel page exists, so its tab position 0 is sent as 1;
                // with both pages the position is sent as is, 0 for Drama and 1 for Novel.
                BaseApplication.instance.adLoaded -> 1  // 只有Novel Tab
                else -> pageType  // 有Drama Tab时直接使用位置
            }
            TheRouter.build("/novel/activity_novel_remove").withString("from", "MyList")
                .withInt("pageType",actualPageType).navigation()

        }

        // 标签布局选择监听器
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // Reselecting the current tab repeats the selected styling and writes the flag again.
            override fun onTabReselected(tab: TabLayout.Tab?) {

                val tabTextView = tab?.customView?.findViewById<TextView>(R.id.tv_tab_title)
                val bgV = tab?.customView?.findViewById<View>(R.id.bg_v)
                tabTextView?.setTextColor(
                    ContextCompat.getColor(
                        this@MyListActivity,
                        CommonR.color.white
                    )
                ) // 选中状态为白色
                tabTextView?.setTypeface(null, Typeface.BOLD)
                bgV?.visibility = View.VISIBLE
                SharedPrefs.putValue("myListIsDrama", tab?.position == 0)
            }
            override fun onTabSelected(tab: TabLayout.Tab?) {
                val tabTextView = tab?.customView?.findViewById<TextView>(R.id.tv_tab_title)
                val bgV = tab?.customView?.findViewById<View>(R.id.bg_v)
                tabTextView?.setTextColor(
                    ContextCompat.getColor(
                        this@MyListActivity,
                        CommonR.color.white
                    )
                ) // 选中状态为白色
                tabTextView?.setTypeface(null, Typeface.BOLD)
                bgV?.visibility = View.VISIBLE
                // When the user switches tabs, TabLayout calls onTabUnselected for the old tab
                // before onTabSelected for the new one, so this write is the one that remains;
                // e.g. moving from tab 1 to tab 0, both calls write true.
                SharedPrefs.putValue("myListIsDrama", tab?.position == 0)

            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                val tabTextView = tab?.customView?.findViewById<TextView>(R.id.tv_tab_title)
                val bgV = tab?.customView?.findViewById<View>(R.id.bg_v)
                tabTextView?.setTextColor(
                    ContextCompat.getColor(
                        this@MyListActivity,
                        CommonR.color.color_70_FFFFFF
                    )
                ) // 未选中状态为灰色
                tabTextView?.setTypeface(null, Typeface.NORMAL)
                bgV?.visibility = View.INVISIBLE
                // The test is inverted for the tab being left: leaving position 0 writes false and
                // leaving 1 writes true, which with two tabs matches what onTabSelected writes
                // next.
                SharedPrefs.putValue("myListIsDrama", tab?.position != 0)
            }
        })
    }

    /**
     * 初始化视图组件
     * 设置ViewPager、标签页和相关UI组件
     */
    override fun initWidget() {
        super.initWidget()

        // 初始化ViewPager适配器
        historyAdapter= HistoryViewPagerAdapter(supportFragmentManager,lifecycle)

        // The Drama fragment is added only without adLoaded, while the Novel fragment is always
        // added, so the pager has two pages or one.
        if (!BaseApplication.instance.adLoaded)
            historyAdapter?.addFragment(MyListFragment.newInstance(1))
        historyAdapter?.addFragment(MyListFragment.newInstance(2))
        // Turns off the pager's own saving of its state.
        binding.historyPager.isSaveEnabled=false;
        binding.historyPager.adapter=historyAdapter

        if (!BaseApplication.instance.adLoaded)
            tabTitles.add(getString(CommonR.string.drama))
        tabTitles.add(getString(CommonR.string.novel))

        // Called after the adapter is set and both lists are filled, because
        // TabLayoutMediator.attach needs an adapter and the tab callback indexes tabTitles.
        setupTabLayout()
        // With a single page the tab strip is hidden, as there is nothing to switch to.
        if (tabTitles.size == 1) {
            binding.tabLayout.visibility = View.GONE
        } else {
            binding.tabLayout.visibility = View.VISIBLE
        }
        //如果是阿拉伯语，返回按钮镜像
        if (TextSpanUtil.isArabic()){
            // The back arrow is mirrored for right-to-left layout.
            TextSpanUtil.mirrorImage(binding.backButton)
        }
    }

    private fun setupTabLayout() {
        TabLayoutMediator(binding.tabLayout,binding.historyPager){ tab,position->
            val customView =
                LayoutInflater.from(this).inflate(R.layout.profile_history_tab_item, null)
                val tabTextView = customView.findViewById<TextView>(R.id.tv_tab_title)
                val bgV=customView.findViewById<View>(R.id.bg_v)
            tabTextView.text=tabTitles[position]
            tab.customView = customView
            tab.customView?.setPadding(0, 0, 0, 0)

            // 设置选中/未选中样式
            if (position == 0) {
                tabTextView.setTextColor(
                    ContextCompat.getColor(
                        this@MyListActivity,
                        CommonR.color.white
                    )
                ) // 选中状态为白色
                tabTextView.setTypeface(null, Typeface.BOLD)
                bgV.visibility= View.VISIBLE
            } else {
                tabTextView.setTextColor(
                    ContextCompat.getColor(
                        this@MyListActivity,
                        CommonR.color.color_70_FFFFFF
                    )
                ) // 未选中状态为灰色
                tabTextView.setTypeface(null, Typeface.NORMAL)
                bgV.visibility= View.INVISIBLE
            }
        }.attach()
    }

    fun allowsSwipeBack(): Boolean {
        return false
    }
}
