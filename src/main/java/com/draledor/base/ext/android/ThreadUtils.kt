package com.draledor.base.ext.android

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper

val mainHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

fun postToBackground(delayed: Long = 0L, block: () -> Unit) {
    backgroundHandler.postDelayed({ block() }, delayed)
}

/**
 * One HandlerThread is started on first use and never quit, so every background block runs in
 * posting order on that single thread.
 */
val backgroundHandler: Handler by lazy {
    val handlerThread = HandlerThread("background_thread_utils")
    handlerThread.start()
    Handler(handlerThread.looper)
}

/**
 * Runs [block] at once when called on the main thread, otherwise posts it to the main thread.
 *
 * @param delayMillis The delay in milliseconds used when the block has to be posted
 * @param block       The code to run on the main thread
 */
fun runOnMainThread(delayMillis: Long = 0L, block: () -> Unit) {
    // On the main thread the block runs synchronously and delayMillis is ignored.
    if (Looper.getMainLooper() == Looper.myLooper()) {
        block()
    } else {
        mainHandler.postDelayed({ block() }, delayMillis)
    }
}
