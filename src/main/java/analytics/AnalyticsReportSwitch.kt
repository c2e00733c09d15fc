/*
 * Keeps the analytics switches, the install referrer and the gesture-guide flag in shared
 * preferences, so they survive restarts. Each getter reads its key afresh and nothing is cached.
 * The two per-service checks combine the consent flag with that service's own flag.
 */
package analytics

import com.draledor.base.util.SharedPrefs

/**
 * Which outside analytics get the app's events (after the user's consent, and as the server's
 * config says), the install referrer, and whether the gesture guide is still to show.
 */
object AnalyticsReportSwitch {
    private const val KEY_ENABLED = "analytics_report_enabled"
    private const val KEY_AF = "analytics_report_af"
    private const val KEY_FB = "analytics_report_fb"
    private const val KEY_INSTALL = "analytics_install_referrer"
    private const val KEY_GESTURE = "show_gesture_guidance"

    /**
     * Returns the object itself, for callers written against an instance.
     */
    val instance: AnalyticsReportSwitch get() = this

    /**
     * Empty string when no referrer has ever been stored.
     */
    val installData: String get() = SharedPrefs.getString(KEY_INSTALL) ?: ""

    fun setEnabled(enabled: Boolean) = SharedPrefs.putValue(KEY_ENABLED, enabled)

    /** The user agreed to the privacy terms. */
    fun isEnabled() = SharedPrefs.getBoolean(KEY_ENABLED, false)

    fun setAfReport(report: Boolean) = SharedPrefs.putValue(KEY_AF, report)

    fun setFbReport(report: Boolean) = SharedPrefs.putValue(KEY_FB, report)

    /**
     * Both flags default to false, so the service stays off until consent and its own switch are
     * both stored as true. Clearing consent turns it off whatever its own flag says.
     */
    fun isAppsFlyerEnabled() = SharedPrefs.getBoolean(KEY_ENABLED, false) && SharedPrefs.getBoolean(KEY_AF, false)

    fun isFacebookEnabled() = SharedPrefs.getBoolean(KEY_ENABLED, false) && SharedPrefs.getBoolean(KEY_FB, false)

    fun setInstallReferrer(referrer: String) = SharedPrefs.putValue(KEY_INSTALL, referrer)

    fun setShowGestureGuidance(show: Boolean) = SharedPrefs.putValue(KEY_GESTURE, show)

    /**
     * Defaults to true, so the guide shows until something stores false.
     */
    fun shouldShowGestureGuide() = SharedPrefs.getBoolean(KEY_GESTURE, true)
}
