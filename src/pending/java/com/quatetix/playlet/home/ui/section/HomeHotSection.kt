/*
 * Shows a home block as a header row plus one row holding a nested three-column grid of the
 * section's DramaBean items. Its flow matches HomeHorizontalSection: m and p wrap the two layouts'
 * views in holders, and K styles or collapses the header. M attaches the single HomeHotAdapter to
 * the grid and passes it section.items, and the lambda set in init routes an item to
 * "/watchplaylet/main" and logs "home_book_click".
 */
package com.quatetix.playlet.home.ui.section

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.draledor.base.decoration.GridSpacingItemDecoration
import com.draledor.base.ext.android.content.dp2px
import com.quatetix.playlet.common.util.AnalyticsTracker
import com.quatetix.playlet.home.R
import com.quatetix.playlet.home.databinding.HomeItemHeaderBinding
import com.quatetix.playlet.home.databinding.HomeItemHotBinding
import com.quatetix.playlet.home.model.bean.DramaBean
import com.quatetix.playlet.home.model.bean.SectionBean
import com.quatetix.playlet.home.ui.adapter.HomeHotAdapter
import com.therouter.TheRouter
import io.github.luizgrp.sectionedrecyclerviewadapter.Section
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters

/**
 * 首页热门区块，三列网格
 *
 */
class HomeHotSection(
    private val section: SectionBean,
    private val tabName: String,
    private val hideHeader: Boolean,
    private val compactHeader: Boolean
) :
    Section(SectionParameters.builder().v(R.layout.home_item_hot).t(R.layout.home_item_header).m()) {


    /**
     * Created once per section and reused on every bind; unlike the horizontal block, it takes no
     * type argument.
     */
    private val adapter = HomeHotAdapter()

    init {

        // The item at position must be a DramaBean or the cast throws. The route sends from =
        // "Home" and, unlike HomeHorizontalSection, no chapterId.
        adapter.v1 { baseAdapter, _, position ->
            val item = baseAdapter.getItem(position) as DramaBean
            TheRouter.build("/watchplaylet/main")
                .withInt("bookId", item.bookId)
                .withString("from", "Home")
                .withString("tab", tabName)
                .withString("bookName", item.title)
                .withString("homeBookName", section.cellName)
                .withString("coverUrl", item.image)
                .navigation()
            // Even with named arguments, paramNames and paramValues still pair by index, six
            // entries each, so their order must match.
            AnalyticsTracker.getInstance().trackEvent(
                eventName = "home_book_click",
                paramNames = arrayOf("book_name", "plate_name","plate_order","book_plate_order","app_language","tab"),
                paramValues = arrayOf(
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

    //子布局数量
    override fun a(): Int {
        // Fixed at 1 however many items section.items holds, since M puts them all in one grid.
        return 1
    }

    override fun K(holder: RecyclerView.ViewHolder?) {
        if (holder is HomeHeaderViewHolder) {
            holder.dataBinding?.run {
                // Height 0 plus GONE collapses the row. The else branch must reset height,
                // visibility and margin, because a holder may arrive already collapsed.
                if (hideHeader) {
                    headerLayout.layoutParams.height = 0
                    this?.headerLayout?.visibility = View.GONE
                } else {
                    this?.headerLayout?.visibility = View.VISIBLE
                    // The cast throws unless headerLayout carries RecyclerView.LayoutParams, as a
                    // direct child of the outer RecyclerView does.
                    val params =
                        this?.headerLayout?.layoutParams as RecyclerView.LayoutParams
                    params.height = RecyclerView.LayoutParams.WRAP_CONTENT
                    // For example, compactHeader = true gives a top margin of dp2px(6), and false
                    // gives dp2px(20).
                    params.topMargin = if (compactHeader) holder.itemView.context.dp2px(6) else holder.itemView.context.dp2px(20)
                    this.headerLayout?.layoutParams = params

                    this.tvTitle.text = section.cellName
                }
            }

        }
    }

    //绑定子布局
    override fun M(holder: RecyclerView.ViewHolder?, position: Int) {
        if (holder is HomeHotViewHolder) {
            holder.dataBinding?.run {
                // Reattaching on each bind keeps the bound holder showing this section's adapter
                // and items.
                this?.recyclerView?.adapter = adapter
                adapter.m1(section.items)
            }
        }
    }

    override fun m(view: View): RecyclerView.ViewHolder {
        return HomeHeaderViewHolder(view)
    }

    override fun p(view: View): RecyclerView.ViewHolder {
        return HomeHotViewHolder(view)
    }

    class HomeHotViewHolder(itemView: View) :
        BaseDataBindingHolder<HomeItemHotBinding>(itemView) {

        /**
         * The grid and its spacing are set once per holder in init, so repeated binds add no extra
         * decorations.
         */
        init {
            with(dataBinding) {
                this?.recyclerView?.layoutManager = GridLayoutManager(itemView.context, 3)
                // The first argument, 3, matches the GridLayoutManager's span count above, so keep
                // the two equal when changing the column count.
                this?.recyclerView?.addItemDecoration(
                    GridSpacingItemDecoration(3, itemView.context.dp2px(6), false)
                )
            }
        }
    }


    class HomeHeaderViewHolder(itemView: View) :
        BaseDataBindingHolder<HomeItemHeaderBinding>(itemView)

}
