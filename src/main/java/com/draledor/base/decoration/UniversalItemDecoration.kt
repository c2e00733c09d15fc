/*
 * RecyclerView decoration whose subclass picks a Decoration for each adapter position.
 * getItemOffsets uses it to reserve space around each item. onDraw asks again for each attached
 * child and fills that space with the decoration's colour. getDecoration runs for every visible
 * item on every draw, so it should return quickly and give the same answer for a position each
 * time.
 */
package com.draledor.base.decoration

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Gaps around each item of a list, as [getDecoration] gives them for the item's position (px).
 * A decoration with a colour also paints its gaps in that colour.
 */
abstract class UniversalItemDecoration : RecyclerView.ItemDecoration() {

    /**
     * One Paint is reused for all items; its colour is set before each child's strips are drawn.
     */
    private val paint = Paint()

    abstract fun getDecoration(position: Int): Decoration

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // Items with no adapter position, such as ones being removed, keep the rect they were
        // given.
        if (position != RecyclerView.NO_POSITION) getDecoration(position).applyTo(outRect)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Only children that are currently attached get painted.
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position != RecyclerView.NO_POSITION) getDecoration(position).drawAround(c, child, paint)
        }
    }

    /**
     * All gaps and the colour start at 0, which means no space and nothing painted.
     */
    open class Decoration {
        private var left = 0
        private var top = 0
        private var right = 0
        private var bottom = 0
        private var color = 0

        fun setLeft(value: Int) { left = value }
        fun setTop(value: Int) { top = value }
        fun setRight(value: Int) { right = value }
        /**
         * setWidth writes the same field as setRight, and setHeight the same as setBottom, so
         * whichever call comes later wins.
         */
        fun setBottom(value: Int) { bottom = value }

        /** Width of the divider after the item (its right gap). */
        fun setWidth(value: Int) { right = value }

        /** Height of the divider below the item (its bottom gap). */
        fun setHeight(value: Int) { bottom = value }

        /** Colour the gaps are painted in; 0 leaves them transparent. */
        fun setColor(value: Int) { color = value }

        internal fun applyTo(outRect: Rect) = outRect.set(left, top, right, bottom)

        internal fun drawAround(c: Canvas, child: View, paint: Paint) {
            // Colour 0 skips the drawing, but the offsets still apply and leave transparent space.
            if (color == 0) return
            paint.color = color
            val l = child.left.toFloat()
            val t = child.top.toFloat()
            val r = child.right.toFloat()
            val b = child.bottom.toFloat()
            // The four strips together cover the whole frame. The left strip spans the full height
            // including the top and bottom gaps, the top strip runs out to the right gap's outer
            // edge, and the right strip runs down to the bottom gap's outer edge. For example, a
            // child at 0..100 by 0..50 with every gap 4 gets strips -4..0 by -4..54, 0..104 by
            // -4..0, 100..104 by 0..54 and -4..100 by 50..54.
            c.drawRect(l - left, t - top, l, b + bottom, paint)
            c.drawRect(l, t - top, r + right, t, paint)
            c.drawRect(r, t, r + right, b + bottom, paint)
            c.drawRect(l - left, b, r, b + bottom, paint)
        }
    }
}
