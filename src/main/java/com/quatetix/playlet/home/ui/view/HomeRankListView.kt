/*
 * Shows a horizontally scrolling rank list in which each item holds up to three dramas.
 * Construction inflates the layout and finds the RecyclerView, then gives it a horizontal layout
 * manager and a scroll listener. showRankList builds an adapter from the section and tab data and
 * submits the dramas packed into triples. While the user drags or the list settles, it posts false
 * on the home_ViewPager_Slider event, and it posts true once scrolling stops.
 */
package com.quatetix.playlet.home.ui.view

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import com.quatetix.playlet.home.R
import com.quatetix.playlet.home.databinding.HomeItemHRankBinding
import com.quatetix.playlet.home.model.bean.DramaBean
import com.quatetix.playlet.home.model.bean.SectionBean
import com.quatetix.playlet.home.model.bean.ThreeInOneDramaBean
import com.quatetix.playlet.home.ui.adapter.HomeHRankViewAdapter

class HomeRankListView(context: Context) : FrameLayout(context) {
    private var recyclerView: RecyclerView? = null

    /**
     * Column being filled by groupDramaBeans. It outlives each call, but any non-empty call starts
     * a fresh one at index 0, so a previous column is never extended.
     */
    private var currentRankBean: ThreeInOneDramaBean? = null

    /**
     * initView must run first. initData reaches the RecyclerView only through null-safe calls, so
     * if the view were still null it would configure nothing.
     */
    init {
        initView()
        initData()
    }

    // Packs the dramas into columns of three, remembering each drama's original position.
    private fun groupDramaBeans(dramaBeans: List<DramaBean>): List<ThreeInOneDramaBean> {
        val size = dramaBeans.size
        val list = mutableListOf<ThreeInOneDramaBean>()
        for (i in 0 until size) {
            val dramaBean = dramaBeans[i]
            val index = i % 3
            when (index) {
                0 -> {
                    currentRankBean = ThreeInOneDramaBean()
                    dramaBean.originPos = i
                    currentRankBean?.firstDramaBean = dramaBean
                }

                1 -> {
                    dramaBean.originPos = i
                    currentRankBean?.secondDramaBean = dramaBean
                }

                2 -> {
                    dramaBean.originPos = i
                    currentRankBean?.thirdDramaBean = dramaBean
                }
            }

            // A column is stored once it has its third drama, or at the last drama so that a short
            // tail is kept. With 7 dramas this gives columns of 3, 3 and 1, and an empty list
            // gives no columns.
            if (i == size - 1 || index == 2) {
                currentRankBean?.let {
                    list.add(it)
                }
            }
        }
        return list.toList()
    }



    fun initData() {
        recyclerView?.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // Lets the outer ViewPager slide only while this list is not scrolling.
        recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        LiveEventBus.get<Any>("home_ViewPager_Slider")
                            .post(true)
                    }

                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        LiveEventBus.get<Any>("home_ViewPager_Slider")
                            .post(false)
                    }

                    RecyclerView.SCROLL_STATE_SETTLING -> {
                        LiveEventBus.get<Any>("home_ViewPager_Slider")
                            .post(false)
                    }
                }
            }
        })
    }

    fun initView() {
        LayoutInflater.from(context).inflate(R.layout.home_item_rank_view, this, true)
        recyclerView = findViewById(R.id.recyclerView)
    }

    fun showRankList(list: List<DramaBean>, section: SectionBean, tabName: String) {
        // A new adapter is created on every call, so each call replaces the previous items rather
        // than appending to them.
        val homeHRankViewAdapter: BaseQuickAdapter<ThreeInOneDramaBean, DataBindingHolder<HomeItemHRankBinding>> =
            HomeHRankViewAdapter(section.plateOrder, tabName, section.cellName, section.showType)
        recyclerView?.adapter = homeHRankViewAdapter
        homeHRankViewAdapter.submitList(groupDramaBeans(list))
    }
}
