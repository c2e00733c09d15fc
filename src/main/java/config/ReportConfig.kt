/*
 * Holds the event upload settings, with defaults of 15 000 ms between flushes, every network type
 * and no custom socket factory.
 */
package config

import app.config2.AppConstants
import com.quatetix.data.util.NetworkUtils
import javax.net.ssl.SSLSocketFactory

/**
 * Settings of the event upload (ReportManager.init): how long tracked events wait before their
 * batch is posted (ms), on which network types it may be posted, and an optional socket factory
 * for https. The upload goes to the backend the app uses (AppConstants.getApiBaseUrl()).
 */
class ReportConfig(
    val flushInterval: Int = 15_000,
    private val networkType: Int = NetworkUtils.TYPE_ALL,
    private val sslSocketFactory: SSLSocketFactory? = null,
) {
    /**
     * Built on each call from the current base URL by plain concatenation, so the base needs its
     * trailing slash.
     */
    fun getServerUrl(): String? = AppConstants.getApiBaseUrl() + "api/v1.0.0/data/report"

    fun getNetworkType(): Int = networkType

    fun getSSLSocketFactory(): SSLSocketFactory? = sslSocketFactory
}
