/*
 * Reads the Google Play install referrer once and hands it to AnalyticsReportSwitch, through a
 * lazily created singleton whose client is built from the application context. connect() opens the
 * client connection the first time and fetches when the service answers OK. Later calls to
 * connect() go straight to fetchInstallReferrer(). The persisted "get_install_data" flag is shared
 * by both methods. Once a read succeeds, every later call stops early, even after the app
 * restarts. A failed read clears the flag so that a later call can try again.
 */
package com.quatetix.playlet.common.util

import analytics.AnalyticsReportSwitch
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import com.draledor.base.util.SharedPrefs
import com.draledor.base.ext.android.AppContextHolder

class GoogleInstallReferrerUtil {
    companion object {
        val instance: GoogleInstallReferrerUtil by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            GoogleInstallReferrerUtil()
        }
    }

    private val client: InstallReferrerClient =
        InstallReferrerClient.newBuilder(AppContextHolder.getAppContext() /* context */).build()
    val tag: String = "GoogleInstallReferrerUtil"

    /**
     * Set on any setup response, not only OK. After it is set, connect() skips reconnecting, and
     * fetchInstallReferrer() exits while the client is not ready.
     */
    var setupFinished: Boolean = false

    fun connect() {
        if (setupFinished) {
            fetchInstallReferrer()
        } else {
            // Does not open a connection at all if a referrer has already been stored.
            if (SharedPrefs.getBoolean(
                    "get_install_data",
                    false
                )
            ) return
            client.startConnection(object : InstallReferrerStateListener {
                override fun onInstallReferrerSetupFinished(responseCode: Int) {
                    AppLogger.log("$tag  onInstallReferrerSetupFinished responseCode:$responseCode")
                    setupFinished = true
                    when (responseCode) {
                        InstallReferrerClient.InstallReferrerResponse.OK -> {
                            fetchInstallReferrer()
                        }
                    }
                }

                override fun onInstallReferrerServiceDisconnected() {
                    AppLogger.log("$tag  GooglePlayInstallReferrer连接失败")
                }
            })
        }
    }

    /**
     * 获取google play的数据
     */
    fun fetchInstallReferrer() {
        if (SharedPrefs.getBoolean("get_install_data", false))
            return
        // Returns quietly when called before setup has finished or after a disconnect. Nothing is
        // persisted, so the next call tries again.
        if (!client.isReady) {
            return
        }
        // The flag is written before the read, so a repeated call during the read returns at the
        // first check.
        SharedPrefs.putValue("get_install_data", true)
        try {
            val response: ReferrerDetails = client.getInstallReferrer()
            val referrerUrl: String = response.getInstallReferrer()
            AnalyticsReportSwitch.setInstallReferrer(referrerUrl)
            AppLogger.log("referrerUrl = $referrerUrl")
        } catch (e: Throwable) {
            // Clears the flag on any failure so that the referrer is fetched again later.
            SharedPrefs.putValue("get_install_data", false)
        }
    }

}
