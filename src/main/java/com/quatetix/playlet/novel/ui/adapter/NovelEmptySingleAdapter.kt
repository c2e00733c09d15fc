/*
 * A one-item adapter whose only row inflates novel_item_empty and carries no data of its own.
 */
package com.quatetix.playlet.novel.ui.adapter

import android.content.Context
import android.view.ViewGroup
import com.chad.library.adapter4.BaseSingleItemAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.quatetix.playlet.novel.R

/**
 * The empty row closing the novel home list.
 */
class NovelEmptySingleAdapter : BaseSingleItemAdapter<Any, QuickViewHolder>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        return QuickViewHolder(R.layout.novel_item_empty, parent)
    }

    /**
     * Nothing to bind: the layout is static, so the item, null or not, is ignored and every bind
     * shows the same row.
     */
    override fun onBindViewHolder(holder: QuickViewHolder, item: Any?) {
    }
}
