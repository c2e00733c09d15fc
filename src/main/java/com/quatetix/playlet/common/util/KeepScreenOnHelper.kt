package com.quatetix.playlet.common.util

import android.app.Activity
import android.view.WindowManager

object KeepScreenOnHelper{
    /**
     * Keeps the screen on while the window shows. clearKeepScreenOn removes only that flag.
     */
    fun keepScreenOn(activity: Activity) {
        activity.window.setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    fun clearKeepScreenOn(activity: Activity) {
        activity.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

}
