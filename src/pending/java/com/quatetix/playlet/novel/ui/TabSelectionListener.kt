/*
 * Restyles the custom tab views that NovelFragment builds whenever the selection changes. A
 * selected or reselected tab shows its bg_v marker and a highlighted 16sp title. An unselected tab
 * hides the marker and drops to a muted 13sp title. Every lookup is a safe call, so a null tab, or
 * a tab without that custom view, is left unchanged.
 */
package com.quatetix.playlet.novel.ui

import android.graphics.Color
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.quatetix.playlet.novel.R

class TabSelectionListener : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab?) {
        val titleView = tab?.customView?.findViewById<TextView?>(R.id.tv_tab_title)
        tab?.customView?.findViewById<View?>(R.id.bg_v)?.setVisibility(View.VISIBLE)

        titleView?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        titleView?.setBackgroundResource(android.R.color.transparent)
        titleView?.setTextColor(Color.parseColor("#AB5CFF"))

    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        val titleView = tab?.customView?.findViewById<TextView?>(R.id.tv_tab_title)
        tab?.customView?.findViewById<View?>(R.id.bg_v)?.setVisibility(View.GONE)

        titleView?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
        titleView?.setBackgroundResource(android.R.color.transparent)
        titleView?.setTextColor(Color.parseColor("#A9A2BD"))
    }


    /**
     * Reselecting applies the selected style again, so the tab looks the same as after
     * onTabSelected.
     */
    override fun onTabReselected(tab: TabLayout.Tab?) {
        val titleView = tab?.customView?.findViewById<TextView?>(R.id.tv_tab_title)
        tab?.customView?.findViewById<View?>(R.id.bg_v)?.setVisibility(View.VISIBLE)

        // 设置选中Tab样式
        titleView?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        titleView?.setBackgroundResource(android.R.color.transparent)
        titleView?.setTextColor(Color.parseColor("#AB5CFF"))
    }
}
