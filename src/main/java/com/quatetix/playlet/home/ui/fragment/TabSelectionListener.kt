/*
 * Restyles the custom tab title when a tab's selection changes: the selected tab gets the
 * highlight colour, 6dp of drawable padding and start and end icons. The tab that loses selection
 * returns to grey, with zero padding and no drawables. It acts only on tabs whose custom view
 * contains tv_tab_title, such as those built by bindTabView in HomeRankListFragment.
 */
package com.quatetix.playlet.home.ui.fragment

import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.draledor.base.ext.android.AppContextHolder
import com.quatetix.playlet.home.R
import com.draledor.base.ext.android.content.dpToPx

class TabSelectionListener : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // Through the safe-call chain, a null tab, a tab without a custom view or a view without
        // the title is skipped.
        tab?.customView?.findViewById<TextView?>(R.id.tv_tab_title)?.apply {
            setTextColor(
                AppContextHolder.getAppContext().getColor(
                    R.color.color_FED4AF
                )
            )
            // 给左右两边的图标加上 6dp 的间距
            compoundDrawablePadding = context.dpToPx(6)
            // 设置左、上、右、下的drawable
            setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.mipmap.home_ic_rank_tab_left,    // start
                0,   // top
                R.mipmap.home_ic_rank_tab_right,   // end
                0    // bottom
            )
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        tab?.customView?.findViewById<TextView?>(R.id.tv_tab_title)?.apply {
            setTextColor(
                AppContextHolder.getAppContext().getColor(
                    com.draledor.common.R.color.color_A4A4A4
                )
            )
            compoundDrawablePadding = context.dpToPx(0)
            // Passing 0 for all four positions removes the icons that onTabSelected added.
            setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
        }
    }

    /**
     * Reselecting a tab keeps the style it already has.
     */
    override fun onTabReselected(tab: TabLayout.Tab?) {
    }
}
