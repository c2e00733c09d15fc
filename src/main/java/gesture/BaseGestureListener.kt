/*
 * Feeds every touch event to a GestureDetector built on this listener, then adds hooks for the end
 * of a touch. Subclasses override the detector callbacks together with onTouchUp or onTouchCancel.
 */
package gesture

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

/**
 * A gesture listener that is also a view's touch handler: pass [onTouch] to setOnTouchListener.
 * Taps, long presses and the like come through the [GestureDetector.SimpleOnGestureListener]
 * callbacks; the end of a touch, which the detector reports to no callback, comes to [onTouchUp]
 * or [onTouchCancel].
 */
open class BaseGestureListener(context: Context?) : GestureDetector.SimpleOnGestureListener() {

    /**
     * A null context leaves no detector, so only the up and cancel hooks run.
     */
    private val detector: GestureDetector? = context?.let { GestureDetector(it, this) }

    fun onTouch(view: View, event: MotionEvent): Boolean {
        // The detector sees every event first, up and cancel included, so callbacks it fires, such
        // as onSingleTapUp, come before onTouchUp.
        val handled = detector?.onTouchEvent(event) == true
        return when (event.actionMasked) {
            // The hook is always called, and the touch counts as handled if either the hook or the
            // detector handled it.
            MotionEvent.ACTION_UP -> onTouchUp(event) || handled
            MotionEvent.ACTION_CANCEL -> onTouchCancel(event) || handled
            else -> handled
        }
    }

    open fun onTouchUp(event: MotionEvent?): Boolean = false

    open fun onTouchCancel(event: MotionEvent): Boolean = false
}
