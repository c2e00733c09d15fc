package com.quatetix.playlet.common.util

import android.app.Activity
import android.view.WindowManager

object KeepScreenOnHelper{
    /**
     * Sets FLAG_SECURE on the window. clearKeepScreenOn removes only that flag.
     */
    fun keepScreenOn(activity: Activity) {
        activity.window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
    }

    fun clearKeepScreenOn(activity: Activity) {
        activity.window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }

}
