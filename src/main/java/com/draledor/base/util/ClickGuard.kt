/*
 * Holds one timestamp per id for the last accepted call. A call for that id is reported as fast
 * when it comes within the interval of that time.
 */
package com.draledor.base.util

import android.os.SystemClock

/**
 * Tells repeated actions apart from fresh ones: a call for the same id within the interval of the
 * last accepted one is "fast".
 */
object ClickGuard {
    /**
     * Each id keeps its timestamp for the life of the process.
     */
    private val lastAccepted = HashMap<Int, Long>()

    @Synchronized
    fun isFastClick(id: Int = 0, intervalMs: Int = 500): Boolean {
        val now = SystemClock.elapsedRealtime()
        val last = lastAccepted[id]
        // A rejected call doesn't move the timestamp: accepted at 0 ms, a call at 300 is fast, and
        // one at 600 is accepted.
        if (last != null && now - last < intervalMs) return true
        lastAccepted[id] = now
        return false
    }
}
