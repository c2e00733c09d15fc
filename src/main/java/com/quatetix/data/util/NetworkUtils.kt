/*
 * Reports the active network as one bit flag and checks that flag against a policy mask. It also
 * helps an HTTP client follow redirects by status code and Location header.
 */
package com.quatetix.data.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import java.net.HttpURLConnection
import java.net.URL

/**
 * Network checks of the upload. Network types are bit flags, so a policy (ReportConfig's network
 * type) can allow several: a type is allowed when it shares a bit with the policy.
 */
object NetworkUtils {
    const val TYPE_NONE = 0
    const val TYPE_MOBILE = 1
    const val TYPE_WIFI = 1 shl 1
    const val TYPE_OTHER = 1 shl 2
    /**
     * All eight low bits are set, so every type above passes this policy.
     */
    const val TYPE_ALL = 0xFF

    @Suppress("DEPRECATION")
    private fun activeNetwork(context: Context): NetworkInfo? =
        (context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager)?.activeNetworkInfo

    @Suppress("DEPRECATION")
    fun isNetworkAvailable(context: Context): Boolean = activeNetwork(context)?.isConnected == true

    @Suppress("DEPRECATION")
    fun getNetworkType(context: Context): Int {
        val info = activeNetwork(context)
        return when {
            // No active network, or one that is not connected, gives TYPE_NONE. TYPE_NONE shares
            // no bit with any policy, so it is never allowed.
            info == null || !info.isConnected -> TYPE_NONE
            info.type == ConnectivityManager.TYPE_WIFI -> TYPE_WIFI
            info.type == ConnectivityManager.TYPE_MOBILE -> TYPE_MOBILE
            else -> TYPE_OTHER
        }
    }

    /**
     * TYPE_WIFI (2) against a policy of TYPE_MOBILE or TYPE_WIFI (3) gives 2, so it is allowed.
     * TYPE_MOBILE (1) against TYPE_WIFI (2) gives 0, so it is refused.
     */
    fun isNetworkTypeAllowed(type: Int, policy: Int): Boolean = type and policy != 0

    /**
     * Matches 301, 302 and 303 through the named constants, plus 307 and 308, which
     * HttpURLConnection has no constants for.
     */
    @JvmStatic
    fun isRedirectCode(code: Int): Boolean = code == HttpURLConnection.HTTP_MOVED_PERM ||
            code == HttpURLConnection.HTTP_MOVED_TEMP || code == HttpURLConnection.HTTP_SEE_OTHER ||
            code == 307 || code == 308

    /** The redirect target: the Location header, resolved against the requested URL; null without one. */
    @JvmStatic
    fun getLocation(connection: HttpURLConnection, url: String): String? {
        val location = connection.getHeaderField("Location") ?: return null
        // A relative Location is resolved against the requested URL, while an absolute one
        // replaces it. A malformed value throws MalformedURLException.
        return URL(URL(url), location).toString()
    }
}
