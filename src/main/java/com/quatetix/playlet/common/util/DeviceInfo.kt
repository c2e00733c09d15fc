/*
 * Collects device and app facts from Android: the Android ID (cached in SharedPrefs once read),
 * app name and version from the package manager, country from the telephony service, model, OS
 * release, time zone and dark mode, and also compares dotted version strings. The app-name,
 * country and version helpers read BaseApplication.instance, so that context must exist before
 * they are called.
 */
package com.quatetix.playlet.common.util

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.icu.util.TimeZone
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import android.text.TextUtils
import androidx.core.content.ContextCompat
import com.draledor.base.util.SharedPrefs
import com.quatetix.playlet.common.base.BaseApplication

object DeviceInfo {

    /**
     * 比较两个版本字段
     * @param version1 第一个版本字段
     * @param version2 第二个参数
     * @return 0 表示相等，正数表示第一个版本更大，负数表示第一个版本更小
     */
    fun compareVersion(version1: String?, version2: String?): Int {
        // A null on either side is logged and treated as equal.
        if (version1 == null || version2 == null) {
            AppLogger.log("版本号不能为空")
            return 0
        }

        val thisParts = version1.split(".").toTypedArray()
        val thatParts = version2.split(".").toTypedArray()
        val length = thisParts.size.coerceAtMost(thatParts.size)

        var diff = 0
        for (i in 0 until length) {
            // Segments are compared by length first, so "10" beats "9" (length 2 vs 1) instead of
            // losing lexicographically; only equal-length segments fall through to string
            // comparison.
            diff = thisParts[i].length - thatParts[i].length
            if (diff != 0) {
                break
            }

            diff = thisParts[i].compareTo(thatParts[i])
            if (diff != 0) {
                break
            }
        }
        // When every shared segment matches, the one with more segments is larger: "1.2.1" vs
        // "1.2" gives 3 - 2 = 1.
        diff = diff.takeIf { it != 0 } ?: (thisParts.size - thatParts.size)
        return diff
    }

    /**
     * androidId
     */
    @SuppressLint("HardwareIds")
    fun getAndroidId(context: Context): String {
        // A cached non-empty ID is returned without querying Settings again.
        var androidId: String? = SharedPrefs.getString("hS_androidID_DEVICE")
        androidId = androidId ?: ""
        if (!TextUtils.isEmpty(androidId)) {
            return androidId
        }
        try {
            androidId =
                Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        } catch (e: Exception) {
        }
        // Only non-empty IDs are cached, so a failed or null read yields "" and is retried on the
        // next call.
        if (!TextUtils.isEmpty(androidId)) {
            SharedPrefs.putValue("hS_androidID_DEVICE", androidId)
        }
        return androidId.orEmpty()
    }

    /**
     * 获取应用名称
     */
    fun getAppName(): String {
        val context = BaseApplication.instance
        val packageManager = context.packageManager
        val applicationInfo = packageManager.getApplicationInfo(context.packageName, 0)
        return packageManager.getApplicationLabel(applicationInfo) as String
    }

    /**
     * 设备所在的国家代码
     */
    fun getCountryCode(): String {
        val context = BaseApplication.instance
        val telephonyManager =
            ContextCompat.getSystemService(context, TelephonyManager::class.java) ?: return ""

        var countryCode = telephonyManager.simCountryIso // 尝试从 SIM 卡获取
        // Falls back to the network's country when the SIM reports none; the result may still be
        // empty.
        if (countryCode.isEmpty()) {
            countryCode = telephonyManager.networkCountryIso // 如果 SIM 没有值，尝试从网络获取
        }
        return countryCode
    }

    /**
     * 设备型号
     */
    fun getDeviceModel(): String {
        return Build.MODEL
    }

    /**
     * 操作系统版本
     */
    fun getOsVersion(): String {
        return Build.VERSION.RELEASE
    }

    /**
     * 设备所在时区
     */
    fun getTimeZoneInfo(): String {
        // The result joins the zone ID and its standard-time (non-daylight) display name with a
        // space.
        val timeZone = TimeZone.getDefault() // 获取默认时区
        // 显示样式 5
        return "${timeZone.id} ${timeZone.getDisplayName(false, 5)}"
    }

    /**
     * 应用版本号
     */
    fun getVersionName(): String {
        val context = BaseApplication.instance
        val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        return packageInfo.versionName ?: ""
    }

    /**
     * 是否是暗黑模式
     */
    fun isDarkMode(activity: Activity): Boolean {
        // Only UI_MODE_NIGHT_YES counts as dark; an undefined night mode returns false.
        return activity.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
    }
}
