package config

import analytics.AnalyticsReportSwitch
import com.quatetix.playlet.common.base.BaseApplication

/**
 * App-wide switches read by the base screens and the start-up.
 */
object AppFlags {
    /** Page background drawable of the base screens; null keeps them transparent. */
    fun backgroundRes(): Int? = null

    /** No privacy choice stored yet. */
    fun isFirstLaunch() = !AnalyticsReportSwitch.isEnabled()

    /** The device id is not handed to web pages until the user agreed to the privacy terms. */
    fun isDeviceIdDisabled() = !AnalyticsReportSwitch.isEnabled()

    /** A purchase or task is open outside the app, so its return shows no hot splash. */
    fun isFlagSet() = BaseApplication.instance.isAwayForTask()
}
