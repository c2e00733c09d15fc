package com.quatetix.playlet.home.ui.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView

/**
 * 排行榜更多切换排行
 */
class HomeRankPagerViewAdapter(private val views: List<View>) :
    RecyclerView.Adapter<HomeRankPagerViewAdapter.ViewHolder>() {

    class ViewHolder(val viewGroup: ViewGroup) : RecyclerView.ViewHolder(viewGroup)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.viewGroup.removeAllViews()
        (views[position].parent as? ViewGroup)?.removeView(views[position])
        /**
         * A View can have only one parent. A page view still attached to another frame is
         * detached from it first, so it can be shown in this frame.
         */
        if (views[position].parent == null) {
            holder.viewGroup.addView(views[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // ViewPager2 requires pages that fill it, so the frame is match_parent in both directions.
        val view = FrameLayout(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
        return ViewHolder(view)
    }

    override fun getItemCount(): Int = views.size
}
