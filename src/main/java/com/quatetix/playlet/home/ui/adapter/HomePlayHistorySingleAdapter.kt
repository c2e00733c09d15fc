/*
 * Presents play history as a single row that holds a nested horizontal list. The records come from
 * the constructor and can be replaced with setRecords. Each bind attaches the shared inner adapter
 * to the row's RecyclerView and submits the current records. Clicking an inner item opens either
 * the novel detail screen or the playlet player, depending on isNovel, and then logs a
 * history-click event. Because setRecords only swaps the field, new records appear only after the
 * row is bound again.
 */
package com.quatetix.playlet.home.ui.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.BaseSingleItemAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.draledor.base.decoration.UniversalItemDecoration
import com.draledor.base.ext.android.content.dp2px
import com.quatetix.playlet.common.model.WatchRecordBean
import com.quatetix.playlet.common.util.EventTracker
import com.quatetix.playlet.home.R
import com.quatetix.playlet.home.databinding.HomeItemPlayHistoryBinding
import com.therouter.TheRouter

/**
 * 首页播放记录
 */
class HomePlayHistorySingleAdapter(private var records: List<WatchRecordBean>?) :
    BaseSingleItemAdapter<List<WatchRecordBean>, DataBindingHolder<HomeItemPlayHistoryBinding>>() {

    /**
     * One inner adapter is reused across every bind, so the click listener set in init stays in
     * effect.
     */
    private val historyAdapter = HomePlayHistoryAdapter()

    init {
        historyAdapter.setOnItemClickListener(this::onHistoryClick)
    }

    private fun onHistoryClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        val item = adapter.getItem(i) as WatchRecordBean

        // Both routes pass bookId narrowed with toInt, the chapterId and the source "HomeHistory".
        // Only the playlet route also passes the coverUrl.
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

        // Logged after navigation is requested; a null book name is sent as an empty string.
        EventTracker.instance.trackEventWithPairs(
            "home_click_history",
            arrayOf("book_name"),
            arrayOf<Any>(item.bookName ?: "")
        )
    }

    /**
     * The item argument is ignored; the row always shows the records field.
     */
    override fun onBindViewHolder(holder: DataBindingHolder<HomeItemPlayHistoryBinding>, item: List<WatchRecordBean>?) {
        // Only holders of this adapter's own holder class are bound; any other holder is left
        // untouched.
        if (holder is HomePlayHistoryViewHolder) {
            holder.binding.apply {
                rvPlayHistory.adapter = historyAdapter
                historyAdapter.submitList(records)
            }
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): DataBindingHolder<HomeItemPlayHistoryBinding> {
        return HomePlayHistoryViewHolder(R.layout.home_item_play_history, parent)
    }

    class HomePlayHistoryViewHolder(resId: Int, parent: ViewGroup) :
        DataBindingHolder<HomeItemPlayHistoryBinding>(resId, parent) {

        /**
         * The layout manager and decoration are set once per holder here rather than on each bind,
         * so rebinding does not stack extra spacing.
         */
        init {
            val rvPlayHistory = binding.rvPlayHistory
            rvPlayHistory.layoutManager =
                LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
            rvPlayHistory.addItemDecoration(object : UniversalItemDecoration() {
                // Each item gets a 9dp right gap with zero top and bottom; the left side is never
                // set.
                override fun getDecoration(position: Int): UniversalItemDecoration.Decoration {
                    val decoration = UniversalItemDecoration.Decoration()
                    decoration.setTop(0)
                    decoration.setRight(itemView.context.dp2px(9))
                    decoration.setBottom(0)
                    return decoration
                }
            })

        }
    }

    /**
     * Triggers no notify and no resubmit, so the caller must cause a rebind for the change to
     * show.
     */
    fun setRecords(records: List<WatchRecordBean>) {
        this.records = records
    }
}
