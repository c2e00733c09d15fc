package com.draledor.base.util

import android.app.Activity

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

    fun getTopActivity(): Activity? = activities.lastOrNull()

    companion object {
        val instance by lazy { ActivityStackManager() }
    }
}
