/*
 * Renders one home-page section as a single outer row that hosts a nested vertical list of dramas.
 * The section always reports one content item. Its view holder sets a LinearLayoutManager once,
 * when the holder is created. Each bind attaches the shared HomeRecommendAdapter and passes the
 * section's items to m1. A tap on a nested item opens the "/watchplaylet/main" page with the
 * drama's bookId and cover, logs the position and title, and sends a "home_book_click" analytics
 * event tagged with the section's cell name and plate order.
 */
package com.quatetix.playlet.home.ui.section

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.quatetix.playlet.common.util.AnalyticsTracker
import com.quatetix.playlet.common.util.Logger
import com.quatetix.playlet.home.R
import com.quatetix.playlet.home.databinding.HomeItemRecommendBinding
import com.quatetix.playlet.home.model.bean.DramaBean
import com.quatetix.playlet.home.model.bean.SectionBean
import com.quatetix.playlet.home.ui.adapter.HomeRecommendAdapter
import com.therouter.TheRouter
import io.github.luizgrp.sectionedrecyclerviewadapter.Section
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters

class HomeRecommendSection(
    private val section: SectionBean
) : Section(
    SectionParameters.builder().itemResourceId(R.layout.home_item_recommend).build()
) {

    /**
     * The adapter is created once per section, so the click listener set in init is kept across
     * binds and the same instance is reattached every time the row is bound.
     */
    private val adapter = HomeRecommendAdapter()

    init {
        adapter.setOnItemClickListener { baseAdapter, _, position ->
            val drama = baseAdapter.getItem(position) as DramaBean
            TheRouter.build("/watchplaylet/main")
                .h0("bookId", drama.bookId)
                .withString("from", "Home")
                .withString("coverUrl", drama.image)
                .navigation()
            Logger.log("home click: " + position + " - " + drama.title)
            // Keys and values are paired by index, so both arrays must stay the same length and
            // order; the value for book_plate_order is sent as an empty string.
            AnalyticsTracker.instance().trackEvent(
                "home_book_click",
                arrayOf("book_name", "plate_name", "plate_order", "book_plate_order", "app_language"),
                arrayOf(
                    drama.title,
                    section.cellName,
                    section.plateOrder,
                    "",
                    AnalyticsTracker.instance().appLanguage()
                )
            )
        }
    }

    override fun getContentItemsTotal(): Int {
        // The whole nested list counts as one row of the outer sectioned list, so the outer
        // adapter creates a single item view for this section.
        return 1
    }

    override fun getItemViewHolder(view: View): RecyclerView.ViewHolder {
        return HomeRecommendViewHolder(view)
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        if (holder is HomeRecommendViewHolder) {
            val dataBinding = holder.dataBinding
            // A holder whose binding is null is left unbound.
            dataBinding?.let {
                it.recyclerView.adapter = adapter
                adapter.m1(section.items)
            }
        }
    }

    class HomeRecommendViewHolder(itemView: View) : BaseDataBindingHolder<HomeItemRecommendBinding>(itemView) {
        init {
            dataBinding?.let {
                // The layout manager is set here once per holder rather than on every bind, so
                // rebinding only swaps the adapter.
                it.recyclerView.layoutManager = LinearLayoutManager(itemView.context)
            }
        }
    }
}
