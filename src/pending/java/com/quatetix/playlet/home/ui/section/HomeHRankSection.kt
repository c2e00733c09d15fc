/*
 * Shows a section's dramas as a horizontally scrolling list whose entries each hold up to three
 * dramas, under an optional title header. The header bind either collapses the header or shows the
 * cell name with a 6dp or 20dp top margin. The item bind attaches the adapter that is shared
 * across binds and refills it with the triples built from section.items. Each item holder sets up
 * a horizontal layout manager once and reports whether its list is scrolling, passing true when
 * idle and false while dragging or settling.
 */
package com.quatetix.playlet.home.ui.section

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.draledor.base.ext.android.content.dp2px
import com.quatetix.playlet.home.R
import com.quatetix.playlet.home.databinding.HomeHRankBinding
import com.quatetix.playlet.home.databinding.HomeItemHeaderBinding
import com.quatetix.playlet.home.model.bean.DramaBean
import com.quatetix.playlet.home.model.bean.SectionBean
import com.quatetix.playlet.home.model.bean.ThreeInOneDramaBean
import com.quatetix.playlet.home.ui.adapter.HomeHRankAdapter
import d3.b_2
import io.github.luizgrp.sectionedrecyclerviewadapter.Section
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters

class HomeHRankSection(
    private val section: SectionBean,
    private val tabName: String,
    private val hideHeader: Boolean,
    private val smallMargin: Boolean
) : Section(SectionParameters.builder().itemResourceId(R.layout.home_h_rank).headerResourceId(R.layout.home_item_header).build()) {
    /**
     * One adapter per section instance, so every rebind reuses it and only replaces its list.
     */
    private val adapter = HomeHRankAdapter(section.plateOrder, tabName,section.cellName)
    /**
     * Holds the triple being filled during groupIntoTriples; it lives in a field, so its value
     * carries over between calls.
     */
    private var currentGroup: ThreeInOneDramaBean? = null

    override fun getContentItemsTotal(): Int {
        return 1
    }

    override fun getHeaderViewHolder(view: View): RecyclerView.ViewHolder {
        return HistoryPlayHeaderViewHolder(view)
    }

    override fun getItemViewHolder(view: View): RecyclerView.ViewHolder {
        return HomePlayHistoryViewHolder(view)
    }

    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder?) {
        if (holder is HistoryPlayHeaderViewHolder) {
            holder.dataBinding?.run {
                // A hidden header gets zero height as well as GONE, so it takes no space in the
                // list.
                if (hideHeader) {
                    headerView.layoutParams.height = 0
                    headerView.visibility = View.GONE
                } else {
                    headerView.visibility = View.VISIBLE
                    val params =
                        headerView.layoutParams as RecyclerView.LayoutParams
                    params.apply {
                        height = RecyclerView.LayoutParams.WRAP_CONTENT
                        if (smallMargin) {
                            topMargin = holder.itemView.context.dp2px(6)
                        } else {
                            topMargin = holder.itemView.context.dp2px(20)
                        }
                    }
                    headerView.layoutParams = params
                    titleView.text = section.cellName
                }
            }
        }
    }

    override fun onBindItemViewHolder(
        holder: RecyclerView.ViewHolder?,
        index: Int
    ) {
        if (holder is HomePlayHistoryViewHolder) {
            holder.dataBinding?.run {
                // The list is rebuilt on every bind, so changes to section.items show up on the
                // next bind.
                recyclerView.adapter = adapter
                adapter.setList(groupIntoTriples(section.items))
            }
        }
    }

    class HomePlayHistoryViewHolder(itemView: View) :
        BaseDataBindingHolder<HomeHRankBinding>(itemView) {
        /**
         * Runs once per holder, so the layout manager and scroll listener are not added again on
         * rebind.
         */
        init {

            dataBinding?.run {
                recyclerView.layoutManager =
                    LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
                recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)
                        // Idle passes true; dragging and settling both pass false, so any active
                        // scroll reports false under the "home_ViewPager_Slider" key.
                        when (newState) {
                            //无滚动，闲置状态
                            RecyclerView.SCROLL_STATE_IDLE -> {
                                b_2.d("home_ViewPager_Slider")
                                    .d(true)
                            }
                            //正在被外部拖拽
                            RecyclerView.SCROLL_STATE_DRAGGING -> {
                                b_2.d("home_ViewPager_Slider")
                                    .d(false)
                            }
                            //惯性滚动或动画
                            RecyclerView.SCROLL_STATE_SETTLING -> {
                                b_2.d("home_ViewPager_Slider")
                                    .d(false)
                            }
                        }
                    }
                })
            }
        }
    }

    class HistoryPlayHeaderViewHolder(itemView: View) :
        BaseDataBindingHolder<HomeItemHeaderBinding>(
            itemView
        )

    /**
     * Packs items into groups of three in order; 7 items give [0,1,2], [3,4,5] and [6], where the
     * last group has only its first slot set. An empty list yields an empty result.
     */
    private fun groupIntoTriples(list: List<DramaBean>): List<ThreeInOneDramaBean> {
        val size = list.size
        val result = mutableListOf<ThreeInOneDramaBean>()
        for (i in 0 until size) {
            val item = list[i]
            when (i % 3) {
                0 -> {
                    currentGroup = ThreeInOneDramaBean().apply { firstDramaBean = item }
                    // originPos is written back onto each DramaBean, so every item records its
                    // index in the flat list.
                    item.originPos = i
                }

                1 -> {
                    item.originPos = i
                    currentGroup?.secondDramaBean = item
                }

                2 -> {
                    item.originPos = i
                    currentGroup?.thirdDramaBean = item
                }
            }
            // A group is added once it is full or at the last item, so a partial final group is
            // still kept.
            if (i == size - 1 || i % 3 == 2) {
                currentGroup?.let {
                    result.add(it)
                }
            }
        }
        return result.toList()
    }
}
