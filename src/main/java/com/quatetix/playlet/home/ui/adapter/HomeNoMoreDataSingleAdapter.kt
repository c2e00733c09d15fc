/*
 * Single-item adapter that shows the static home_item_no_data layout as the end-of-feed footer.
 */
package com.quatetix.playlet.home.ui.adapter

import android.content.Context
import android.view.ViewGroup
import com.chad.library.adapter4.BaseSingleItemAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.quatetix.playlet.home.R

/**
 * The "no more data" footer at the end of the home feed.
 */
class HomeNoMoreDataSingleAdapter : BaseSingleItemAdapter<Any, QuickViewHolder>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        return QuickViewHolder(R.layout.home_item_no_data, parent)
    }

    /**
     * Empty: the layout takes no data, and the item is ignored whatever its type.
     */
    override fun onBindViewHolder(holder: QuickViewHolder, item: Any?) {
    }
}
