/*
 * Seek bar that keeps its parent from intercepting touch events while a drag is under way and lets
 * the parent intercept again when the finger lifts.
 */
package com.draledor.player.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatSeekBar
import kotlin.math.abs

/**
 * 在拖动的时候阻止事件的拦截，使右滑返回正常使用
 */

open class ScrollableSeekBar : AppCompatSeekBar {
    private var touching = true
    private var downX = 0f

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
    }


    override fun onTouchEvent(event: MotionEvent): Boolean {
        val x = event.x
        if (event.action == MotionEvent.ACTION_DOWN) {
            // downX holds the x where the previous gesture was released, starting at 0; a press
            // more than 10 pixels from it, say at 40 after a release at 25, returns false, and
            // declining ACTION_DOWN means this view gets no further events of that gesture.
            if (abs(x - downX) > 10) {
                touching = true
                return false
            }
        } else {
            parent.requestDisallowInterceptTouchEvent(true)
            if (event.action == MotionEvent.ACTION_UP) {
                parent.requestDisallowInterceptTouchEvent(false)
                downX = x
                touching = true
            }
        }
        return super.onTouchEvent(event)
    }

    fun setTouchingProgressBar(touchingProgressBar: Boolean) {
        touching = touchingProgressBar
    }
}
