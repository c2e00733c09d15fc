/*
 * Builds the home feed's play history section: a header titled "Play History" and one content row
 * holding a horizontal list of WatchRecordBean entries. The records may be null at construction
 * and can be replaced later through setRecords. The content row exists only while records is
 * non-null. Each bind pushes the current records into the single HomePlayHistoryAdapter the
 * section owns. Tapping an entry opens the novel detail screen or the player, depending on
 * isNovel, then reports a home_click_history event.
 */
package com.quatetix.playlet.home.ui.section

import android.graphics.Color
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.draledor.base.decoration.UniversalItemDecoration
import com.draledor.base.ext.android.content.dp2px
import com.quatetix.playlet.common.model.WatchRecordBean
import com.quatetix.playlet.common.util.AnalyticsTracker
import com.quatetix.playlet.home.R
import com.quatetix.playlet.home.databinding.HomeItemHistoryHeaderBinding
import com.quatetix.playlet.home.databinding.HomeItemPlayHistoryBinding
import com.quatetix.playlet.home.ui.adapter.HomePlayHistoryAdapter
import com.therouter.TheRouter

import io.github.luizgrp.sectionedrecyclerviewadapter.Section
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters

class HomePlayHistorySection(private var records: List<WatchRecordBean>?) : Section(SectionParameters.builder().itemResourceId(R.layout.home_item_play_history).headerResourceId(R.layout.home_item_history_header).build()) {

    private val historyAdapter: HomePlayHistoryAdapter = HomePlayHistoryAdapter()

    /**
     * The listener casts the tapped entry to WatchRecordBean and is registered once for the
     * section's lifetime. A record with a null bookName is reported to analytics as an empty
     * string instead of null.
     */
    init {
        // 设置条目点击的监听器
        historyAdapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.getItem(position) as WatchRecordBean
            // isNovel chooses the destination. Novels open the detail route with novelId and
            // chapterId; other records open the player with bookId, chapterId and the cover URL.
            // Both routes pass from=HomeHistory.
            if (item.isNovel) {
                TheRouter.build("/novel/activity_novel_detail")
                    .withInt("novelId", item.bookId.toInt())
                    .withInt("chapterId", item.chapterId)
                    .withString("from", "HomeHistory")
                    .navigation()
            } else {
                TheRouter.build("/watchplaylet/main")
                    .withInt("bookId", item.bookId.toInt())
                    .withInt("chapterId", item.chapterId)
                    .withString("from", "HomeHistory")
                    .withString("coverUrl", item.coverUrl)
                    .navigation()
            }
            // 埋点 - 统计点击率
            AnalyticsTracker.getInstance().trackEvent("home_click_history", arrayOf("book_name"), arrayOf(item.bookName ?: ""))
        }
    }

    override fun getContentItemsTotal(): Int {
        // Null records means no content row at all. Any non-null list, even an empty one, yields
        // the single row that hosts the horizontal list.
        return if (records != null) 1 else 0
    }

    override fun getHeaderViewHolder(view: View): RecyclerView.ViewHolder {
        return HistoryPlayHeaderViewHolder(view)
    }

    override fun getItemViewHolder(view: View): RecyclerView.ViewHolder {
        return HomePlayHistoryViewHolder(view)
    }

    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder?) {
        if (holder is HistoryPlayHeaderViewHolder) {
            val dataBinding = holder.dataBinding
            if (dataBinding != null) {
                dataBinding.tvTitle.text = "Play History"
            }
        }
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        if (holder is HomePlayHistoryViewHolder) {
            val dataBinding = holder.dataBinding
            if (dataBinding != null) {
                dataBinding.rvPlayHistory.adapter = historyAdapter
                // setList receives the records held at bind time, so a list passed to setRecords
                // reaches the adapter only when this row is bound again.
                historyAdapter.setList(records)
            }
        }
    }

    /**
     * Only swaps the stored reference and notifies nothing. The caller must make the outer adapter
     * refresh this section for new records to appear, including a change from null to a list.
     */
    fun setRecords(recordBeans: List<WatchRecordBean>) {
        records = recordBeans
    }

    class HistoryPlayHeaderViewHolder(itemView: View) : BaseDataBindingHolder<HomeItemHistoryHeaderBinding>(itemView)

    class HomePlayHistoryViewHolder(itemView: View) : BaseDataBindingHolder<HomeItemPlayHistoryBinding>(itemView) {

        init {
            dataBinding?.let {
                // The layout manager and decoration are set once per holder, so rebinding never
                // adds decorations on top of each other.
                it.rvPlayHistory.layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
                // 设置item分割线
                it.rvPlayHistory.addItemDecoration(object : UniversalItemDecoration() {
                    // Every position gets the same style: a transparent right gap of dp2px(9) and
                    // no bottom gap. Entries are spaced apart horizontally with no visible
                    // divider.
                    override fun getDecorationStyle(position: Int): UniversalItemDecoration.ColorDecoration {
                        val style = UniversalItemDecoration.ColorDecoration()
                        style.setDecorationColor(Color.TRANSPARENT)
                        style.setRight(itemView.context.dp2px(9))
                        style.setBottom(0)
                        return style
                    }
                })
            }
        }
    }
}
