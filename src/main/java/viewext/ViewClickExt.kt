/*
 * The extension keeps its last-click timestamp in the listener, one per call.
 */
package viewext

import android.os.SystemClock
import android.view.View

/**
 * Click listener that ignores clicks coming within [intervalMs] of the last one it accepted.
 */
fun <T : View> T.throttleClick(intervalMs: Long = 500L, block: (T) -> Unit) {
    // Starting at -intervalMs lets the first click through. Example at 500 ms: clicks at 1000 and
    // 1500 run, one at 1300 does not.
    var lastClick = -intervalMs
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClick >= intervalMs) {
            lastClick = now
            block(this)
        }
    }
}
