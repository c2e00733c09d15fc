package com.quatetix.playlet.common.util

import android.app.Activity
import android.content.Intent
import android.provider.Settings

/**
 * Opens screens outside the app.
 */
object ExternalLinkOpener {

    /**
     * The system notification settings of this app.
     */
    fun openAppNotificationSettings(activity: Activity) {
        val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            .putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName)
        activity.startActivity(intent)
    }
}
