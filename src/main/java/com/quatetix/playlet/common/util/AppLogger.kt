/*
 * Every overload ends in one android.util.Log call with the message's toString(), under
 * "AppLogger", a given tag or "event". The vararg forms format their pattern first.
 */
package com.quatetix.playlet.common.util

import android.util.Log

/**
 * The app's logger: every line goes to logcat, under the given tag or "AppLogger".
 */
object AppLogger {
    private const val TAG = "AppLogger"

    val instance: AppLogger get() = this

    fun log(msg: Any?) = log(TAG, msg)

    fun log(tag: String, msg: Any?) {
        // A null message is logged as the text "null", since toString() on a null Any? returns it.
        Log.d(tag, msg.toString())
    }

    fun logWithTag(tag: String, msg: Any?) = log(tag, msg)

    fun d(tag: String, msg: Any?) = log(tag, msg)

    fun i(msg: Any?) {
        Log.i(TAG, msg.toString())
    }

    fun e(msg: Any?) = logError(TAG, msg)

    fun error(msg: Any?) = logError(TAG, msg)

    fun logError(msg: Any?) = logError(TAG, msg)

    fun logError(tag: String, msg: Any?) {
        Log.e(tag, msg.toString())
    }

    /**
     * Events share the debug level and differ from other lines only by the "event" tag.
     */
    fun logEvent(msg: Any?) = log("event", msg)

    /** Format forms (String.format patterns) for the reader engine's Java callers. */
    @JvmStatic
    fun debug(format: String, vararg args: Any?) = log(TAG, formatted(format, args))

    /**
     * Ends in i, so info lines use the default tag at the info level.
     */
    @JvmStatic
    fun info(format: String, vararg args: Any?) = i(formatted(format, args))

    @JvmStatic
    fun warn(msg: Any?) {
        // Takes no format arguments; the message is logged as given.
        Log.w(TAG, msg.toString())
    }

    /** A message without arguments is logged as it is, so a '%' in it is not read as a pattern. */
    private fun formatted(format: String, args: Array<out Any?>) =
        if (args.isEmpty()) format else format.format(*args)
}
