/*
 * Offers three routes out of the app. Notification settings fall back to the app's details page,
 * and a browser link only logs when nothing opens it. Follow missions map a type number to a
 * package and start that package's launcher intent.
 */
package com.quatetix.playlet.common.util

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

/**
 * Opens pages outside the app.
 */
object ExternalLinkOpener {

    /** The system's notification settings of this app; its details page where there is none. */
    fun openAppNotificationSettings(context: Context) {
        // Only ActivityNotFoundException leads to the fallback; other errors reach the caller.
        try {
            context.startActivity(
                Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
            )
        } catch (e: ActivityNotFoundException) {
            // No NEW_TASK flag is added, so the context passed must be able to start an activity
            // on its own, as an Activity can.
            context.startActivity(
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
            )
        }
    }

    /** The url in the browser (or whichever app takes it). */
    fun openBrowser(activity: Activity, url: String) {
        try {
            // When no app takes the url, the failure is only logged and the user sees nothing.
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            AppLogger.log(e)
        }
    }

    /**
     * The social app a follow mission of this type sends the user to. The code names only the
     * mission types, so which app each type stands for is assumed here.
     */
    private val followApps = mapOf(
        8 to "com.facebook.katana", 9 to "com.instagram.android", 10 to "com.zhiliaoapp.musically",
        11 to "com.google.android.youtube", 14 to "com.twitter.android", 15 to "org.telegram.messenger"
    )

    /**
     * Each wrapper returns openFollowApp's Boolean unchanged, so the caller still learns when the
     * app is missing.
     */
    fun openFollowAppForType8(activity: Activity) = openFollowApp(activity, 8)

    fun openFollowAppForType9(activity: Activity) = openFollowApp(activity, 9)

    fun openFollowAppForType10(activity: Activity) = openFollowApp(activity, 10)

    fun openFollowAppForType11(activity: Activity) = openFollowApp(activity, 11)

    fun openFollowAppForType14(activity: Activity) = openFollowApp(activity, 14)

    fun openFollowAppForType15(activity: Activity) = openFollowApp(activity, 15)

    /** Starts the type's app; false when it isn't installed, so the caller opens the follow page. */
    private fun openFollowApp(activity: Activity, type: Int): Boolean {
        // An unknown type and a package with no launch intent, as when it is not installed, both
        // return false before anything starts.
        val intent = followApps[type]?.let { activity.packageManager.getLaunchIntentForPackage(it) } ?: return false
        activity.startActivity(intent)
        return true
    }
}
