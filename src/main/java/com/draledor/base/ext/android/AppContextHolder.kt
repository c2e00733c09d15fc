/*
 * Supplies the application Context from anywhere: a cached value when one is set, otherwise the
 * running application found by reflection on ActivityThread, which is then cached. The holder
 * object forwards to this lookup.
 */
package com.draledor.base.ext.android

import android.annotation.SuppressLint
import android.content.Context

@SuppressLint("StaticFieldLeak")
private var appContext: Context? = null

fun getAppContext(): Context {
    return appContext ?: fetchCurrentApplication()
}


@SuppressLint("PrivateApi")
private fun fetchCurrentApplication(): Context {

    val application = Class.forName("android.app.ActivityThread")
        .getDeclaredMethod("currentApplication")
        .invoke(null) as Context

    appContext = application
    return application
}

/**
 * The application context for callers that name the holder.
 */
object AppContextHolder {
    fun getAppContext(): Context = com.draledor.base.ext.android.getAppContext()

    /** Null while no application is running. */
    fun getContext(): Context? = runCatching { getAppContext() }.getOrNull()
}
