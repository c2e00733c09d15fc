/*
 * Wraps a scrollable first child placed inside a ViewPager2 so the child keeps the drags it can
 * still consume. On each intercepted touch event it finds the nearest ViewPager2 ancestor. If the
 * child can scroll along the pager's axis, it toggles requestDisallowInterceptTouchEvent on its
 * parent: blocked on down, then released on move for perpendicular drags or once the child reaches
 * its edge. It returns the FrameLayout default itself, so events keep flowing to the child.
 */
package com.quatetix.playlet.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.absoluteValue
import kotlin.math.sign

class NestedScrollableHost @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private var touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    /**
     * Down position, the origin for the move deltas.
     */
    private var initialX = 0f
    private var initialY = 0f

    private fun canScroll(orientation: Int, delta: Float): Boolean {
        // Negating the sign turns a finger delta into a scroll direction: a positive delta
        // (dragging right or down) asks whether the child can scroll toward its start, direction
        // -1.
        val direction = -delta.sign.toInt()
        return when (orientation) {
            // 0 and 1 match ViewPager2's horizontal and vertical orientation values, which are the
            // only values this accepts.
            0 -> child()?.canScrollHorizontally(direction) ?: false
            1 -> child()?.canScrollVertically(direction) ?: false
            else -> throw IllegalArgumentException()
        }
    }

    private fun updateParentIntercept(e: MotionEvent) {
        val pvp = getParentViewPager() ?: return
        val viewPagerOrientation = pvp.orientation
        // If the child cannot scroll either way along the pager's axis, nothing is changed and the
        // pager handles the gesture normally.
        if (!(canScroll(viewPagerOrientation, -1f) ||
                    canScroll(viewPagerOrientation, 1f))
        ) return

        when (e.action) {
            MotionEvent.ACTION_DOWN -> {
                initialX = e.x
                initialY = e.y
                // Ancestors are blocked from the start so the pager cannot take the gesture before
                // the move analysis decides.
                parent.requestDisallowInterceptTouchEvent(true)
            }

            MotionEvent.ACTION_MOVE -> {
                val dx = e.x - initialX
                val dy = e.y - initialY
                val isVpHorizontal = (viewPagerOrientation == 0)

                // 按 ViewPager 方向缩放位移
                val scaledDx = dx.absoluteValue * if (isVpHorizontal) .5f else 1f
                val scaledDy = dy.absoluteValue * if (isVpHorizontal) 1f else .5f
                // Nothing changes until a scaled component passes touchSlop. Example with a
                // horizontal pager, touchSlop 8, dx 30 and dy 10: scaledDx is 15 and scaledDy is
                // 10, so the drag counts as horizontal and goes on to the canScroll check with dx.
                val intercept = (scaledDy > touchSlop || scaledDx > touchSlop)
                if (intercept) {
                    if (isVpHorizontal == (scaledDy > scaledDx)) {
                        // 手势与 ViewPager 方向垂直
                        parent.requestDisallowInterceptTouchEvent(false)
                    } else {
                        // 手势与 ViewPager 方向一致
                        if (canScroll(viewPagerOrientation, if (isVpHorizontal) dx else dy)) {
                            // 内部还可以滚动
                            parent.requestDisallowInterceptTouchEvent(true)
                        } else {
                            // 内部不可滚动
                            parent.requestDisallowInterceptTouchEvent(false)
                        }
                    }
                }
            }
        }
    }

    /**
     * Only the first child is consulted; with no children, canScroll reports false.
     */
    private fun child(): View? = if (childCount > 0) getChildAt(0) else null

    private fun getParentViewPager(): ViewPager2? {
        // Walks up from the direct parent and stops at the first ViewPager2, or ends with null
        // when none exists.
        var v: View? = parent as? View
        while (v != null && v !is ViewPager2) {
            v = v.parent as? View
        }
        return v as? ViewPager2
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        updateParentIntercept(e)
        return super.onInterceptTouchEvent(e)
    }

}
