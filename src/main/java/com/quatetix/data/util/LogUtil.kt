/*
 * Wraps android.util.Log behind one debug switch. warn/logWarn and printStackTrace/logException
 * are the same calls under two names.
 */
package com.quatetix.data.util

import android.util.Log

/**
 * The report module's logger. Info and debug lines are written only while [isDebug] is on;
 * warnings, errors and stack traces always are.
 */
object LogUtil {
    private const val TAG = "DataReport"

    @JvmField
    var isDebug = false

    /**
     * Delegates to isDebug, so setting either property flips the same switch.
     */
    var debugEnabled: Boolean by ::isDebug

    fun info(tag: String, msg: String) {
        if (isDebug) Log.i(tag, msg)
    }

    fun logDebug(tag: String, msg: String) {
        if (isDebug) Log.d(tag, msg)
    }

    fun warn(tag: String, msg: String) {
        Log.w(tag, msg)
    }

    fun logWarn(tag: String, msg: String) = warn(tag, msg)

    @JvmStatic
    fun e(tag: String, msg: String?) {
        // A null message is written as the text "null".
        Log.e(tag, msg.toString())
    }

    fun printStackTrace(e: Throwable) {
        // Stack traces always go under the fixed tag at warning level.
        Log.w(TAG, e)
    }

    fun logException(e: Throwable) = printStackTrace(e)
}
