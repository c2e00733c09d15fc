/*
 * Keeps a list of live activities in start order, so the app can find the top one or close them
 * all. A single instance is created lazily on first use.
 */
package com.draledor.base.util

import android.app.Activity
import android.content.Context
import android.os.Process

/**
 * The app's live activities, oldest first; the lifecycle tracker adds and removes them.
 */
class ActivityStackManager private constructor() {
    private val activities = mutableListOf<Activity>()

    fun addActivity(activity: Activity) {
        activities.add(activity)
    }

    fun removeActivity(activity: Activity) {
        activities.remove(activity)
    }

    /**
     * The most recently added activity, or null when none are tracked.
     */
    fun getTopActivity(): Activity? = activities.lastOrNull()

    /** Finishes every activity, then ends the process. */
    fun exitApp(context: Context) {
        // Iterates over a copy, so removals triggered by finishing can't disturb the loop.
        activities.toList().forEach { it.finish() }
        activities.clear()
        // Ends the process at once, without waiting for the activities to finish.
        Process.killProcess(Process.myPid())
    }

    companion object {
        val instance by lazy { ActivityStackManager() }
    }
}
