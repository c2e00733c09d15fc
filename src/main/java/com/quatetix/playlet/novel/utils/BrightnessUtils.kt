/*
 * Reads the system screen brightness and applies or clears a per-window brightness override.
 * getBrightness picks a float or int reader depending on whether the system is in automatic mode.
 * setBrightness turns a 0–255 value into the window's 0–1 scale. resetBrightness gives control
 * back to the system setting. Errors are logged and swallowed, so callers get 0, false or an
 * unchanged window instead of an exception.
 */
package com.quatetix.playlet.novel.utils

import android.app.Activity
import android.provider.Settings
import android.view.WindowManager
import com.quatetix.playlet.common.util.AppLogger

object BrightnessUtils {
    /**
     * Any read failure gives 0. For example, a stored 128 gives 128.
     */
    private fun readBrightnessFloat(activity: Activity): Int {
        val cr = activity.contentResolver
        var brightnessFloat = 0f
        try {
            brightnessFloat = Settings.System.getFloat(cr, Settings.System.SCREEN_BRIGHTNESS)
        } catch (e: Exception) {
            AppLogger.log(e.toString())
        }

        // toInt truncates, so a stored 127.6 gives 127.
        return brightnessFloat.toInt()
    }


    /**
     * Any read failure gives 0.
     */
    private fun readBrightnessInt(activity: Activity): Int {
        val cr = activity.contentResolver
        var brightnessInt = 0
        try {
            brightnessInt = Settings.System.getInt(cr, Settings.System.SCREEN_BRIGHTNESS)
        } catch (e: Exception) {
            AppLogger.log(e.toString())
        }
        return brightnessInt
    }

    /**
     * A missing setting counts as manual mode. Only SettingNotFoundException is caught here, so
     * other exceptions reach the caller.
     */
    private fun isAutoBrightness(activity: Activity): Boolean {
        var automicBrightness = false
        try {
            automicBrightness = Settings.System.getInt(
                activity.contentResolver,
                Settings.System.SCREEN_BRIGHTNESS_MODE
            ) == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC
        } catch (e: Settings.SettingNotFoundException) {
            AppLogger.log(e.toString())
        }

        return automicBrightness
    }

    /**
     * Automatic mode uses the float reader. Manual mode, or an unreadable mode, uses the int
     * reader.
     */
    fun getBrightness(activity: Activity): Int {
        return if (isAutoBrightness(activity)) {
            readBrightnessFloat(activity)
        } else {
            readBrightnessInt(activity)
        }
    }

    fun setBrightness(activity: Activity, value: Int) {
        try {
            val lp = activity.window.attributes
            // The factor is about 1/255, so 255 gives about 1.0 and 128 gives about 0.502. This
            // only affects this window, not the system setting.
            lp.screenBrightness = value * 0.003921569f
            activity.window.attributes = lp
        } catch (e: Exception) {
            AppLogger.log(e.toString())
        }

    }

    fun resetBrightness(activity: Activity) {
        try {
            val lp = activity.window.attributes
            // With BRIGHTNESS_OVERRIDE_NONE, the window follows the system brightness again.
            lp.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE
            activity.window.attributes = lp
        } catch (e: Exception) {
            AppLogger.log(e.toString())
        }

    }

}
