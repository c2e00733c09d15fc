/*
 * Touch drags change a pixel offset. Once the offset passes half a row, onTouchEvent moves the
 * selected index and takes one row off the offset, so onDraw, which places rows from selected and
 * offset, shows no jump. On release, settle reports the selection and brings the offset back to
 * zero, either animated or at once. Looping is handled in indexAt by wrapping indices around the
 * list.
 */
package com.quatetix.playlet.common.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.quatetix.playlet.common.model.CalendarBean

/**
 * A vertical picker: the selected item sits in the middle, its neighbours above and below, and a
 * drag moves the selection one item per item height. The listener hears each new selection.
 */
class PickerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    interface OnSelectItemListener {
        fun onSelectItem(view: View, selectedPos: Int, data: CalendarBean)
    }

    /**
     * With centred alignment, the x passed to drawText is the middle of the text.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }
    private var dataList: List<CalendarBean> = emptyList()
    private var selected = 0
    /**
     * Vertical shift of every row from its resting place, in pixels; a positive value moves the
     * rows down.
     */
    private var offset = 0f
    private var lastY = 0f
    private var canScroll = true
    private var canScrollLoop = true
    private var canShowAnim = true
    private var listener: OnSelectItemListener? = null
    private var animator: ValueAnimator? = null

    /**
     * Three rows fit the view, so a view 300 px tall gives rows of 100 px.
     */
    private val itemHeight get() = height / 3f

    fun setDataList(list: List<CalendarBean>) {
        dataList = list
        // A new list starts at its first item with no shift, so an old index can never point past
        // the new list's end.
        selected = 0
        offset = 0f
        invalidate()
    }

    fun setSelected(index: Int) {
        // An index outside the list is ignored, but the view still redraws.
        if (index in dataList.indices) selected = index
        invalidate()
    }

    fun setCanScroll(value: Boolean) { canScroll = value }

    fun setCanScrollLoop(value: Boolean) { canScrollLoop = value }

    fun setCanShowAnim(value: Boolean) { canShowAnim = value }

    fun setOnSelectItemListener(listener: OnSelectItemListener) { this.listener = listener }

    fun release() {
        // Stops a running settle animation and drops the listener so no further selections are
        // reported.
        animator?.cancel()
        listener = null
    }

    /**
     * Gives the list index of the row that is step rows away from the selection, or null if there
     * is no such row. With five items, selected 0 and step -1, the raw index -1 wraps to
     * floorMod(-1, 5) = 4 when looping is on, and gives null when it is off.
     */
    private fun indexAt(step: Int): Int? {
        val i = selected + step
        if (i in dataList.indices) return i
        return if (canScrollLoop && dataList.isNotEmpty()) Math.floorMod(i, dataList.size) else null
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (dataList.isEmpty() || height == 0) return
        // Text height is 40 % of a row, so rows of 100 px get 40 px text.
        paint.textSize = itemHeight / 2.5f
        // Two rows are drawn on each side of the selection, so rows that slide in during a drag
        // already carry their text.
        for (step in -2..2) {
            val i = indexAt(step) ?: continue
            val centerY = height / 2f + step * itemHeight + offset
            paint.color = if (step == 0) Color.BLACK else Color.GRAY
            // Subtracting half of ascent plus descent moves the baseline so the glyphs sit centred
            // on centerY.
            canvas.drawText(dataList[i].data, width / 2f, centerY - (paint.ascent() + paint.descent()) / 2, paint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returning false leaves the gesture to the parent when scrolling is off or there is
        // nothing to pick.
        if (!canScroll || dataList.isEmpty()) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Cancels any running settle animation so the new drag carries on from the current
                // offset.
                animator?.cancel()
                lastY = event.y
            }
            MotionEvent.ACTION_MOVE -> {
                // Drag distance builds up here, and dragging down makes it positive. With 100 px
                // rows, an offset of 60 passes half a row, so the previous item is selected and
                // the offset becomes -40, which is where that row was already drawn. For long
                // moves the loop repeats.
                offset += event.y - lastY
                lastY = event.y
                // each full item height dragged moves the selection by one
                while (offset > itemHeight / 2 && indexAt(-1) != null) { selected = indexAt(-1)!!; offset -= itemHeight }
                // This mirrors the line above for dragging up: an offset of -60 with 100 px rows
                // selects the next item and leaves 40. With looping off, both loops stop at the
                // ends of the list and the offset is not cut back.
                while (offset < -itemHeight / 2 && indexAt(1) != null) { selected = indexAt(1)!!; offset += itemHeight }
                invalidate()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> settle()
        }
        // Consuming ACTION_DOWN is what lets the MOVE and UP events of the same gesture reach this
        // view.
        return true
    }

    private fun settle() {
        // The listener hears the new selection before the offset eases back to rest.
        listener?.onSelectItem(this, selected, dataList[selected])
        if (!canShowAnim) {
            offset = 0f
            invalidate()
            return
        }
        // Animates for 150 ms from the current offset to zero, redrawing on every frame. The
        // instance is kept so that a new touch or release can cancel it.
        animator = ValueAnimator.ofFloat(offset, 0f).setDuration(150).apply {
            addUpdateListener { offset = it.animatedValue as Float; invalidate() }
            start()
        }
    }
}
