/*
 * Adds one fixed row from the home_item_empty layout; the holder carries no state, so binding does
 * nothing.
 */
package com.quatetix.playlet.home.ui.section

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.quatetix.playlet.home.R
import io.github.luizgrp.sectionedrecyclerviewadapter.Section
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters

class HomeEmptySection : Section(SectionParameters.builder().itemResourceId(R.layout.home_item_empty).build()) {
    override fun getContentItemsTotal(): Int {
        return 1
    }

    override fun getItemViewHolder(view: View): RecyclerView.ViewHolder {
        // An anonymous holder is enough because the layout needs no data.
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindItemViewHolder(
        holder: RecyclerView.ViewHolder?,
        index: Int
    ) {
    }
}
