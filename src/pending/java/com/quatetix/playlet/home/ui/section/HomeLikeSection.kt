/*
 * Builds a home feed section with a titled header and one content row. That row holds a nested
 * two-column staggered grid that lists the dramas of the given SectionBean. The section owns one
 * HomeLikeAdapter built from the section and tab name. Each time the row is bound, the nested
 * RecyclerView gets that adapter and is refilled with section.items. Tapping a grid cell opens the
 * player route with the book and section details, then reports a home_book_click event. The header
 * is collapsed when hideHeader is set, or shown with a top margin chosen by smallMargin.
 */
package com.quatetix.playlet.home.ui.section

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.draledor.base.ext.android.content.dp2px
import com.quatetix.playlet.common.util.AnalyticsTracker
import com.quatetix.playlet.home.R
import com.quatetix.playlet.home.databinding.HomeItemHeaderBinding
import com.quatetix.playlet.home.databinding.HomeItemLikeBinding
import com.quatetix.playlet.home.model.bean.DramaBean
import com.quatetix.playlet.home.model.bean.SectionBean
import com.quatetix.playlet.home.ui.adapter.HomeLikeAdapter
import com.therouter.TheRouter

import io.github.luizgrp.sectionedrecyclerviewadapter.Section
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters

class HomeLikeSection(private val section: SectionBean, private val tabName: String, private val hideHeader: Boolean, private val smallMargin: Boolean) : Section(SectionParameters.builder().itemResourceId(R.layout.home_item_like).headerResourceId(R.layout.home_item_header).build()) {

    /**
     * One adapter lives for the whole section, so the click listener set in init stays attached
     * across rebinds; binding only reattaches it and resets its list.
     */
    private val likeAdapter: HomeLikeAdapter = HomeLikeAdapter(section, tabName)

    /**
     * The listener casts the tapped entry to DramaBean, so the adapter's data must hold DramaBean
     * items. The two analytics arrays are paired by index: the third key, plate_order, takes
     * section.plateOrder. Adding a field means adding it at the same position in both arrays.
     */
    init {
        // 设置条目点击的监听器
        likeAdapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.getItem(position) as DramaBean
            // 跳转到播放界面
            TheRouter.build("/watchplaylet/main")
                .withInt("bookId", item.bookId)
                .withString("from", "Home")
                .withString("tab", tabName)
                .withString("bookName", item.title)
                .withString("homeBookName", section.cellName)
                .withString("coverUrl", item.image)
                .navigation()
            // 埋点 - 统计点击
            AnalyticsTracker.getInstance().trackEvent(
                "home_book_click",
                arrayOf(
                    "book_name",
                    "plate_name",
                    "plate_order",
                    "book_plate_order",
                    "app_language",
                    "tab"
                ),
                arrayOf(
                    item.title,
                    section.cellName,
                    section.plateOrder,
                    item.bookPlateOrder,
                    AnalyticsTracker.getInstance().getAppLanguage(),
                    tabName,
                )
            )
        }
    }

    /**
     * The whole grid is drawn inside one content item, so the count is fixed at one whatever
     * section.items holds; an empty list still gives the row, with an empty nested grid.
     */
    override fun getContentItemsTotal(): Int {
        return 1
    }

    override fun getHeaderViewHolder(view: View): RecyclerView.ViewHolder {
        return HomeHeaderViewHolder(view)
    }

    override fun getItemViewHolder(view: View): RecyclerView.ViewHolder {
        return HomeLikeViewHolder(view)
    }

    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder?) {
        if (holder is HomeHeaderViewHolder) {
            val dataBinding = holder.dataBinding
            if (dataBinding != null) {
                // With hideHeader the header keeps its slot in the list but is set to zero height
                // and GONE, so it takes no space.
                if (hideHeader) {
                    val params = dataBinding.layoutHeader.layoutParams
                    params.height = 0
                    dataBinding.layoutHeader.visibility = View.GONE
                } else {
                    dataBinding.layoutHeader.visibility = View.VISIBLE
                    // The cast requires layoutHeader to carry RecyclerView.LayoutParams, meaning
                    // it must be the header item's root view; any other parent type throws
                    // ClassCastException.
                    val params = dataBinding.layoutHeader.layoutParams as RecyclerView.LayoutParams
                    params.height = RecyclerView.LayoutParams.WRAP_CONTENT
                    // smallMargin picks dp2px(6) over dp2px(20) for the gap above the header.
                    if (smallMargin) {
                        params.topMargin = holder.itemView.context.dp2px(6)
                    } else {
                        params.topMargin = holder.itemView.context.dp2px(20)
                    }
                    // Assigning layoutParams back makes the view request a new layout, so the
                    // changed height and margin take effect.
                    dataBinding.layoutHeader.layoutParams = params
                    dataBinding.tvTitle.text = section.cellName
                }
            }
        }
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        if (holder is HomeLikeViewHolder) {
            val dataBinding = holder.dataBinding
            if (dataBinding != null) {
                // Each bind attaches the shared adapter to this holder's nested list and replaces
                // its data with section.items, so the grid shows the SectionBean's current
                // contents.
                dataBinding.rvContent.adapter = likeAdapter
                likeAdapter.setList(section.items)
            }
        }
    }

    class HomeHeaderViewHolder(itemView: View) : BaseDataBindingHolder<HomeItemHeaderBinding>(itemView)

    class HomeLikeViewHolder(itemView: View) : BaseDataBindingHolder<HomeItemLikeBinding>(itemView) {

        init {
            dataBinding?.let {
                // Layout manager and decoration are set once, when the holder is created, because
                // addItemDecoration stacks; adding it on every bind would widen the gaps each
                // time.
                it.rvContent.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
                // 1.设置 item 分割线 测边无间隔
                val spacingInPixels = itemView.context.dp2px(8)
                // includeEdge is false here, so the outer columns get no side padding; only the
                // gap between the two columns and between rows is added.
                it.rvContent.addItemDecoration(GridSpacingItemDecoration(2, spacingInPixels, false))
            }
        }
    }

    /**
     * Adds spacing around staggered grid cells, using the span index for side offsets and the
     * adapter position for the top offset. Example with spanCount 2, spacing 16 px and includeEdge
     * false: a span 0 cell gets left 0 and right 8, and a span 1 cell gets left 8 and right 0,
     * making a 16 px gap. Positions 0 and 1 get no top offset; position 2 onward gets top 16.
     */
    class GridSpacingItemDecoration(private val spanCount: Int, private val spacing: Int, private val includeEdge: Boolean) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // 获取当前 item 的位置
            val position = parent.getChildAdapterPosition(view)
            // A view without an adapter position, for example one being removed, keeps zero
            // offsets.
            if (position == RecyclerView.NO_POSITION) return

            // 获取当前 item 所属的列号
            val layoutManager = parent.layoutManager as StaggeredGridLayoutManager
            val layoutParams = view.layoutParams as StaggeredGridLayoutManager.LayoutParams
            // spanIndex comes from the layout params the staggered grid sets on each child, so
            // this cast only holds under a StaggeredGridLayoutManager.
            val spanIndex = layoutParams.spanIndex
            // With edges included, every cell gets half the spacing on both sides and a full
            // spacing below. Only the first spanCount positions get a top offset, so the first row
            // is also spaced from the top.
            if (includeEdge) {
                // 左右间距
                outRect.left = spacing / 2
                outRect.right = spacing / 2
                // 顶部间距
                if (position < spanCount) {
                    outRect.top = spacing
                }
                // 底部间距
                outRect.bottom = spacing
            } else {
                // 左右间距
                outRect.left = if (spanIndex == 0) 0 else spacing / 2
                outRect.right = if (spanIndex == spanCount - 1) 0 else spacing / 2
                // 顶部间距
                if (position >= spanCount) {
                    outRect.top = spacing
                }
            }
        }
    }
}
