/*
 * A one-item adapter that inflates novel_end_footer as its only row, with no data to show.
 */
package com.quatetix.playlet.novel.ui.adapter

import android.content.Context
import android.view.ViewGroup
import com.chad.library.adapter4.BaseSingleItemAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.quatetix.playlet.novel.R

/**
 * The "the end" footer under the last chapter of the scrolling reader.
 */
class NovelShortChapterFooterAdapter : BaseSingleItemAdapter<Any, QuickViewHolder>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        return QuickViewHolder(R.layout.novel_end_footer, parent)
    }

    /**
     * No binding is needed: the footer's layout is fixed, so the item passed in, even null,
     * changes nothing on screen.
     */
    override fun onBindViewHolder(holder: QuickViewHolder, item: Any?) {
    }
}
