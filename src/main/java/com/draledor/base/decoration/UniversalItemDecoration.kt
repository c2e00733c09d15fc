package com.draledor.base.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Gaps around each item of a list, as [getDecoration] gives them for the item's position (px).
 */
abstract class UniversalItemDecoration : RecyclerView.ItemDecoration() {

    abstract fun getDecoration(position: Int): Decoration

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position != RecyclerView.NO_POSITION) getDecoration(position).applyTo(outRect)
    }

    open class Decoration {
        private var left = 0
        private var top = 0
        private var right = 0
        private var bottom = 0

        fun setLeft(value: Int) { left = value }
        fun setTop(value: Int) { top = value }
        fun setRight(value: Int) { right = value }
        fun setBottom(value: Int) { bottom = value }

        internal fun applyTo(outRect: Rect) = outRect.set(left, top, right, bottom)
    }
}
