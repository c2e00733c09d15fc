/*
 * Builds a home feed ranking section: a titled header and one content row with a vertical nested
 * list of the SectionBean's dramas. That list is fed by the single HomeRankAdapter the section
 * owns. Binding the row attaches the adapter and reloads section.items. Tapping an entry opens the
 * player route and logs home_book_click with the same keys and values as HomeLikeSection. The
 * constructor flags decide whether the header collapses or shows with a small or large top margin.
 * While the nested list scrolls, its holder posts booleans on the home_ViewPager_Slider MessageBus
 * channel.
 */
package com.quatetix.playlet.home.ui.section

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.draledor.base.ext.android.content.dp2px
import com.quatetix.playlet.common.util.AnalyticsTracker
import com.quatetix.playlet.home.R
import com.quatetix.playlet.home.databinding.HomeItemHeaderBinding
import com.quatetix.playlet.home.databinding.HomeItemRankBinding
import com.quatetix.playlet.home.model.bean.DramaBean
import com.quatetix.playlet.home.model.bean.SectionBean
import com.quatetix.playlet.home.ui.adapter.HomeRankAdapter
import com.therouter.TheRouter

import io.github.luizgrp.sectionedrecyclerviewadapter.Section
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters

import eventbus.MessageBus

class HomeRankSection(private val section: SectionBean, private val tabName: String, private val hideHeader: Boolean, private val smallMargin: Boolean) : Section(SectionParameters.builder().itemResourceId(R.layout.home_item_rank).headerResourceId(R.layout.home_item_header).build()) {

    /**
     * Created once per section, so the click listener registered in init stays attached across
     * every rebind.
     */
    private val rankAdapter: HomeRankAdapter = HomeRankAdapter()

    /**
     * The tapped entry is cast to DramaBean, so the adapter's data must hold DramaBean items. The
     * analytics keys and values are matched by index: the six keys must stay in step with the six
     * values.
     */
    init {
        // 设置条目点击的监听器
        rankAdapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.getItem(position) as DramaBean
            // 跳转到播放界面
            TheRouter.build("/watchplaylet/main")
                .withInt("bookId", item.bookId)
                .withString("coverUrl", item.image)
                .withString("from", "Home")
                .withString("tab", tabName)
                .withString("bookName", item.title)
                .withString("homeBookName", section.cellName)
                .navigation()
            // 埋点 - 统计点击率
            AnalyticsTracker.getInstance().trackEvent(
                "home_book_click",
                arrayOf(
                    "book_name",
                    "plate_name",
                    "plate_order",
                    "book_plate_order",
                    "app_language",
                    "tab"),
                arrayOf(
                    item.title,
                    section.cellName,
                    section.plateOrder,
                    item.bookPlateOrder,
                    AnalyticsTracker.getInstance().getAppLanguage(),
                    tabName)
            )
        }
    }

    /**
     * The whole ranked list lives inside one content item, so the count is fixed at one, even when
     * section.items is empty.
     */
    override fun getContentItemsTotal(): Int {
        return 1
    }

    override fun getHeaderViewHolder(view: View): RecyclerView.ViewHolder {
        return HomeRankHeaderViewHolder(view)
    }

    override fun getItemViewHolder(view: View): RecyclerView.ViewHolder {
        return HomeRankViewHolder(view)
    }

    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder?) {
        super.onBindHeaderViewHolder(holder)
        if (holder is HomeRankHeaderViewHolder) {
            val dataBinding = holder.dataBinding
            if (dataBinding != null) {
                // With hideHeader the header keeps its slot but gets zero height and GONE, so it
                // takes no space.
                if (hideHeader) {
                    val params = dataBinding.layoutHeader.layoutParams
                    params.height = 0
                    dataBinding.layoutHeader.visibility = View.GONE
                } else {
                    dataBinding.layoutHeader.visibility = View.VISIBLE
                    // The cast requires layoutHeader to be the header's root view, carrying
                    // RecyclerView.LayoutParams; any other parent type throws ClassCastException.
                    val params = dataBinding.layoutHeader.layoutParams as RecyclerView.LayoutParams
                    params.height = RecyclerView.LayoutParams.WRAP_CONTENT
                    // smallMargin picks dp2px(6) over dp2px(20) for the header's top margin.
                    if (smallMargin) {
                        params.topMargin = holder.itemView.context.dp2px(6)
                    } else {
                        params.topMargin = holder.itemView.context.dp2px(20)
                    }
                    // Assigning layoutParams back requests a new layout, so the changed height and
                    // margin are applied.
                    dataBinding.layoutHeader.layoutParams = params
                    dataBinding.tvTitle.text = section.cellName
                }
            }
        }
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        if (holder is HomeRankViewHolder) {
            val dataBinding = holder.dataBinding
            if (dataBinding != null) {
                // Reattaches the shared adapter and replaces its data with section.items on every
                // bind, so the list always shows the SectionBean's current items.
                dataBinding.rvContent.adapter = rankAdapter
                rankAdapter.setList(section.items)
            }
        }
    }

    class HomeRankHeaderViewHolder(itemView: View) : BaseDataBindingHolder<HomeItemHeaderBinding>(itemView)

    class HomeRankViewHolder(itemView: View) : BaseDataBindingHolder<HomeItemRankBinding>(itemView) {

        init {
            dataBinding?.let {
                // The layout manager and scroll listener are set once when the holder is created.
                // Each holder therefore posts at most one message per scroll state change, however
                // often it is rebound.
                it.rvContent.layoutManager = LinearLayoutManager(itemView.context)
                it.rvContent.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)
                        // Dragging and settling post false; idle posts true. Subscribers thus see
                        // false while the ranked list moves and true once it stops. For example, a
                        // fling posts false at DRAGGING, false again at SETTLING, then true at
                        // IDLE.
                        when (newState) {
                            RecyclerView.SCROLL_STATE_DRAGGING -> {
                                MessageBus.get("home_ViewPager_Slider").post(false)
                            }
                            RecyclerView.SCROLL_STATE_IDLE -> {
                                MessageBus.get("home_ViewPager_Slider").post(true)
                            }
                            RecyclerView.SCROLL_STATE_SETTLING -> {
                                MessageBus.get("home_ViewPager_Slider").post(false)
                            }
                        }
                    }
                })
            }
        }
    }
}
