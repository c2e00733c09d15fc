/*
 * Renders one home-page block as a header row plus a single row holding a nested, horizontally
 * scrolling RecyclerView of DramaBean items taken from a SectionBean. The Section base is built
 * from two layouts, and m and p wrap their views in a header holder and a list holder. K styles or
 * collapses the header, and M attaches the section's one HomeHorizontalAdapter to the nested list
 * and passes it section.items. The lambda registered in init routes the item at a position to
 * "/watchplaylet/main" and logs a "home_book_click" event, while the list holder posts its scroll
 * state on a LiveDataBus channel.
 */
package com.quatetix.playlet.home.ui.section

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.draledor.base.decoration.UniversalItemDecoration
import com.draledor.base.ext.android.content.dp2px
import com.quatetix.playlet.common.util.AnalyticsTracker
import com.quatetix.playlet.home.R
import com.quatetix.playlet.home.databinding.HomeItemHeaderBinding
import com.quatetix.playlet.home.databinding.HomeItemPlayHistoryBinding
import com.quatetix.playlet.home.model.bean.DramaBean
import com.quatetix.playlet.home.model.bean.SectionBean
import com.quatetix.playlet.home.ui.adapter.HomeHorizontalAdapter
import com.therouter.TheRouter
import eventbus.LiveDataBus
import io.github.luizgrp.sectionedrecyclerviewadapter.Section
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters

/**
 * 首页横向列表区块
 */
class HomeHorizontalSection(
    private val section: SectionBean,
    private var sectionType: String,
    private val tabName: String,
    private val hideHeader: Boolean,
    private val compactHeader: Boolean
) :
    Section(
        SectionParameters.builder().v(R.layout.home_item_play_history).t(R.layout.home_item_header).m()
    ) {

    /**
     * One adapter per section, built once with the constructor's sectionType; M reattaches this
     * same instance on every bind, so its state lasts as long as the section.
     */
    private val adapter = HomeHorizontalAdapter(sectionType)

    init {
        // The lambda gets an adapter and a position, and the item there must be a DramaBean or the
        // cast throws. It also reads the enclosing section, so every item in this block reports
        // the same cellName and plateOrder.
        adapter.v1 { baseAdapter, _, position ->
            val item = baseAdapter.getItem(position) as DramaBean
            // Besides the fields HomeHotSection sends, this route adds chapterId and uses from =
            // "HomeHistory"; homeBookName is the block's cellName, while bookName is the item's
            // title.
            TheRouter.build("/watchplaylet/main")
                .withInt("bookId", item.bookId)
                .withInt("chapterId", item.chapterId)
                .withString("from", "HomeHistory")
                .withString("tab", tabName)
                .withString("bookName", item.title)
                .withString("homeBookName", section.cellName)
                .withString("coverUrl", item.image)
                .navigation()

            // Names and values pair by index, so both arrays must keep the same six entries in the
            // same order; app_language is read again on each call.
            AnalyticsTracker.getInstance().trackEvent(
                "home_book_click",
                arrayOf("book_name", "plate_name","plate_order","book_plate_order","app_language","tab"),
                arrayOf(
                    item.title,
                    section.cellName,
                    section.plateOrder,
                    item.bookPlateOrder,
                    AnalyticsTracker.getInstance().getAppLanguage(),
                    tabName
                )
            )
        }
    }


    /**
     * Returns 1 whatever the size of section.items, because M puts all of them into the single
     * nested list.
     */
    override fun a(): Int {
        return 1
    }

    override fun K(holder: RecyclerView.ViewHolder?) {
        if (holder is HistoryPlayHeaderViewHolder) {
            holder.dataBinding?.run {
                // Setting the height to 0 as well as GONE makes the row take no space at all.
                if (hideHeader) {
                    headerLayout.layoutParams.height = 0
                    this?.headerLayout?.visibility = View.GONE
                } else {
                    // This branch resets visibility, WRAP_CONTENT height and the margin
                    // explicitly, because RecyclerView can hand back a holder that an earlier bind
                    // collapsed.
                    this?.headerLayout?.visibility = View.VISIBLE
                    // Precondition: headerLayout's params must be RecyclerView.LayoutParams, which
                    // holds only when it is a direct child of the outer RecyclerView; otherwise
                    // the cast throws.
                    val params =
                        this?.headerLayout?.layoutParams as RecyclerView.LayoutParams
                    params.height = RecyclerView.LayoutParams.WRAP_CONTENT
                    // For example, compactHeader = true gives a top margin of dp2px(6), and false
                    // gives dp2px(20).
                    params.topMargin = if (compactHeader) holder.itemView.context.dp2px(6) else holder.itemView.context.dp2px(20)
                    // Assigning the params back makes the view lay out again with the new height
                    // and margin.
                    this.headerLayout?.layoutParams = params
                    
                    this.tvTitle.text = section.cellName
                }
            }

        }
    }

    override fun M(holder: RecyclerView.ViewHolder?, position: Int) {
        if (holder is HomePlayHistoryViewHolder) {
            holder.dataBinding?.run {
                // Setting the adapter on every bind ensures that whichever holder is bound ends up
                // showing this section's adapter and items.
                this?.recyclerView?.adapter = adapter
                adapter.m1(section.items)
            }
        }
    }


    override fun m(view: View): RecyclerView.ViewHolder {
        return HistoryPlayHeaderViewHolder(view)
    }

    override fun p(view: View): RecyclerView.ViewHolder {
        return HomePlayHistoryViewHolder(view)
    }

    /**
     * The layout manager, spacing and scroll listener are set up in init, once per holder, so
     * rebinding in M does not stack duplicate decorations or listeners.
     */
    class HomePlayHistoryViewHolder(itemView: View) :
        BaseDataBindingHolder<HomeItemPlayHistoryBinding>(itemView) {

        init {
            with(dataBinding) {
                this?.recyclerView?.layoutManager =
                    LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
                this?.recyclerView?.addItemDecoration(object : UniversalItemDecoration() {
                    // Every child gets the same offsets regardless of position: dp2px(8) on the
                    // right and 0 top and bottom, while the left is not set here.
                    override fun getItemOffsets(position: Int): UniversalItemDecoration.Decoration {
                        return UniversalItemDecoration.Decoration().also {
                            it.setTop(0)
                            it.setRight(itemView.context.dp2px(8))
                            it.setBottom(0)
                        }
                    }
                })
                this?.recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    // Posts false on "home_ViewPager_Slider" while the list is dragged or settling
                    // and true once it is idle, so observers of that key see true only when this
                    // strip is at rest.
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)
                        when (newState) {
                            RecyclerView.SCROLL_STATE_IDLE -> {
                                //没有在滚动
                                LiveDataBus.get("home_ViewPager_Slider").post(true)
                            }

                            RecyclerView.SCROLL_STATE_DRAGGING -> {
                                //用户在手指拖动
                                LiveDataBus.get("home_ViewPager_Slider").post(false)
                            }

                            RecyclerView.SCROLL_STATE_SETTLING -> {
                                // 自动回到某项
                                LiveDataBus.get("home_ViewPager_Slider").post(false)
                            }

                        }
                    }
                })
            }
        }

    }


    /**
     * A holder that adds only the header binding type; K acts only on holders of this type.
     */
    class HistoryPlayHeaderViewHolder(itemView: View) :
        BaseDataBindingHolder<HomeItemHeaderBinding>(itemView)

}
