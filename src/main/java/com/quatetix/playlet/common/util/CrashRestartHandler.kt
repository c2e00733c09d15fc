/*
 * Uncaught-exception handler that asks ProcessPhoenix to relaunch the app and then forwards the
 * crash to the handler it wraps.
 */
package com.quatetix.playlet.common.util

import com.jakewharton.processphoenix.ProcessPhoenix
import com.quatetix.playlet.common.base.BaseApplication

class CrashRestartHandler(
    private val defaultHandler: Thread.UncaughtExceptionHandler?
) : Thread.UncaughtExceptionHandler {

    public override fun uncaughtException(thread: Thread, ex: Throwable) {
        try {
            // Rebirth is triggered only when the current process is not ProcessPhoenix's own
            // process.
            val haveRestart = ProcessPhoenix.isPhoenixProcess(BaseApplication.instance)
            if (!haveRestart) {
                ProcessPhoenix.triggerRebirth(BaseApplication.instance)
            }
            defaultHandler?.uncaughtException(thread, ex)
        } catch (e: Exception) {
            // If the restart step throws, the wrapped handler is skipped and the error is only
            // logged.
            AppLogger.e(e)
        }
    }
}
