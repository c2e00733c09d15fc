/*
 * Keeps horizontal drags for this RecyclerView while it sits inside a scrolling parent. On touch
 * down it asks the parent not to intercept. On each move it keeps that request for mostly
 * horizontal drags past the touch slop, and releases it for vertical drags past the slop.
 * Scrolling itself, and the final interception result, are left to RecyclerView.
 */
package com.quatetix.playlet.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

class HorizontalRecyclerView(context: Context, attrs: AttributeSet) : RecyclerView(context, attrs) {
    private var downX = 0f
    private var downY = 0f
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop   // 抗抖动阈值
    
    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        when (e.action) {
            MotionEvent.ACTION_DOWN -> {
                // 记录起始位置，并请求父View暂不拦截事件
                downX = e.x
                downY = e.y
                // Claiming the gesture on touch down keeps the parent from taking it before the
                // drag direction is known.
                parent.requestDisallowInterceptTouchEvent(true)
            }
            
            MotionEvent.ACTION_MOVE -> {
                val dx = e.x - downX
                val dy = e.y - downY
                // With a slop of 16: dx 30, dy 10 stays with this view; dx 5, dy 20 goes back to
                // the parent; dx 10, dy 8 changes nothing.
                if (abs(dx) > abs(dy) && abs(dx) > touchSlop) {
                    // 水平滑动超过阈值，拦截事件交给 RecyclerView 消费
                    parent.requestDisallowInterceptTouchEvent(true)
                } else if (abs(dy) > touchSlop) {
                    // 垂直滑动明显，交给外层处理
                    parent.requestDisallowInterceptTouchEvent(false)
                }
            }
        }
        // The calls above only steer the parent; whether this view intercepts is still
        // RecyclerView's own decision.
        return super.onInterceptTouchEvent(e)
    }
    
    override fun onTouchEvent(e: MotionEvent): Boolean {
        return super.onTouchEvent(e)
    }
}
