/*
 * Shows the popular-search list as one outer row. The row's single holder hosts a nested
 * SearchPopularAdapter filled with the DramaBean list from the constructor. Taps on nested items
 * go to onItemClick, which reports the position of a type 0 or 1 item to the host and then
 * navigates with TheRouter by item type. Both host callbacks are read at tap time, and refreshItem
 * redraws one nested row by the position reported earlier.
 */
package com.quatetix.playlet.home.ui.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.BaseSingleItemAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.quatetix.playlet.home.R
import com.quatetix.playlet.home.databinding.HomeSearchPopularBinding
import com.quatetix.playlet.home.model.bean.DramaBean
import com.therouter.TheRouter

class SearchPopularSingleAdapter(private val dramaBeans: List<DramaBean>) :
    BaseSingleItemAdapter<List<DramaBean>, DataBindingHolder<HomeSearchPopularBinding>>() {


    /**
     * Run by the refresh control in the bound header; while it is null, taps on that control do
     * nothing.
     */
    private var clearCallback: (() -> Unit)? = null
    /**
     * Receives the nested adapter position of a tapped type 0 or 1 item before navigation starts;
     * while it is null, nothing is reported.
     */
    private var itemPositionCallback: ((Int) -> Unit)? = null

    /**
     * Built once per outer adapter and reused by every bind, so the click listener is attached
     * only once.
     */
    private val popularAdapter = SearchPopularAdapter().apply {
        setOnItemClickListener { adapter, view, position ->
            onItemClick(this@SearchPopularSingleAdapter, adapter, view, position)
        }
    }


    companion object {
        // Opens the drama player, or the novel detail/reader page, for the clicked item
        private fun onItemClick(
            owner: SearchPopularSingleAdapter,
            adapter: BaseQuickAdapter<*, *>,
            view: View,
            position: Int,
        ) {
            val item = adapter.getItem(position) as DramaBean
            when (item.type) {
                // Types 0 and 1 share the /watchplaylet/main route, sent with isPopular set to
                // true plus the cover and title of the item.
                0, 1 -> {
                    owner.itemPositionCallback?.invoke(position)
                    TheRouter.build("/watchplaylet/main").withInt("bookId", item.bookId)
                        .withString("from", "Search")
                        .withString("coverUrl", item.image)
                        .withBoolean("isPopular",true)
                        .withString("bookName", item.title)
                        .navigation()
                }

                2 -> {
                    // Only novelLength equal to 2 opens the reader, with bookId sent as a String;
                    // null or any other value opens the detail page with integer novelId and
                    // chapterId.
                    if (item.novelLength != null && item.novelLength == 2) {
                        TheRouter.build("/novel/activity_novel_read").withString("bookId", item.bookId.toString())
                            .withString("from", "Search")
                            .navigation()
                    } else {
                        TheRouter.build("/novel/activity_novel_detail").withInt("novelId", item.bookId)
                            .withInt("chapterId", item.chapterId)
                            .withString("from", "Search")
                            .navigation()
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): DataBindingHolder<HomeSearchPopularBinding> {
        return HistoryItemViewHolder(R.layout.home_search_popular, parent)
    }

    override fun onBindViewHolder(
        holder: DataBindingHolder<HomeSearchPopularBinding>,
        item: List<DramaBean>?
    ) {
        if (holder is HistoryItemViewHolder) {
            holder.binding.recyclerView.adapter = popularAdapter
            popularAdapter.submitList(dramaBeans)
            // "Change batch" in the included header asks the host for the next batch.
            holder.itemView.findViewById<View>(R.id.rl_refresh).setOnClickListener { clearCallback?.invoke() }
        }
    }

    class HistoryItemViewHolder(layoutId: Int, parent: ViewGroup) : DataBindingHolder<HomeSearchPopularBinding>(layoutId, parent)

    fun setClearCallback(callBack: () -> Unit) {
        clearCallback = callBack
    }

    fun setItemPositionCallback(callBack: (Int) -> Unit) {
        this.itemPositionCallback = callBack
    }

    /**
     * position is the nested adapter position, the same value passed to itemPositionCallback.
     */
    fun refreshItem(position: Int) {
        popularAdapter.notifyItemChanged(position)
    }
}
