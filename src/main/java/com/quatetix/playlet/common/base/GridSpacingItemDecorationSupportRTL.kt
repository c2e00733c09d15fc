/*
 * Gives each grid cell offsets so the gaps between columns are equal. In right-to-left layouts the
 * column index is mirrored so the edge pattern flips. It assumes each item spans one column, since
 * the column comes from position % spanCount.
 */
package com.quatetix.playlet.common.base

import android.graphics.Rect
import android.view.View
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView

class GridSpacingItemDecorationSupportRTL(
    private val spanCount: Int,
    private val spacing: Int,
    private val includeEdge: Boolean
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        var column = position % spanCount

        val isRtl = ViewCompat.getLayoutDirection(parent) == ViewCompat.LAYOUT_DIRECTION_RTL
        if (isRtl) {
            column = spanCount - 1 - column
        }

        if (includeEdge) {
            // With spanCount 3 and spacing 30, columns 0, 1 and 2 get left/right of 30/10, 20/20
            // and 10/30. Every gap totals 40 and both outer edges get 30.
            outRect.left = spacing - column * spacing / spanCount
            outRect.right = (column + 1) * spacing / spanCount
            // Only the first row gets top spacing. Every row gets bottom spacing.
            if (position < spanCount) {
                outRect.top = spacing
            }
            outRect.bottom = spacing
        } else {
            // With spanCount 3 and spacing 30, columns get left/right of 0/20, 10/10 and 20/0.
            // Inner gaps total 30 and the outer edges get none.
            outRect.left = column * spacing / spanCount
            outRect.right = spacing - (column + 1) * spacing / spanCount
            // Every row except the first gets top spacing, so there is no gap above the grid.
            if (position >= spanCount) {
                outRect.top = spacing
            }
        }
    }
}
