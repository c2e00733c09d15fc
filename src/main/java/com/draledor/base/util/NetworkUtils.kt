/*
 * Two device-state checks: night mode from the current configuration, and connectivity through
 * NetworkUtils2.
 */
package com.draledor.base.util

import android.content.Context
import android.content.res.Configuration

object NetworkUtils {
    /**
     * Masks the night bits of uiMode, so an undefined night mode counts as not night.
     */
    fun isNightMode(context: Context): Boolean =
        context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES

    fun isNetworkConnected(context: Context): Boolean = NetworkUtils2.isNetworkConnected()
}
