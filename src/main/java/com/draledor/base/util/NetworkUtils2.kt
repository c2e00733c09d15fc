/*
 * Answers connectivity questions: whether the active network is available or connected, whether it
 * is Wi-Fi, and whether an HTTP proxy or VPN seems to be in use. The availability and connection
 * checks read the active network through a ConnectivityManager obtained from AppContextHolder,
 * while isWifiConnected uses the Context it is given.
 */
package com.draledor.base.util

import android.content.Context
import com.draledor.base.ext.android.AppContextHolder
import android.net.ConnectivityManager
import android.net.NetworkInfo
import java.net.NetworkInterface

object NetworkUtils2 {

    // === 私有方法 ===

    /**
     * 获取当前活动网络信息
     */
    private fun getActiveNetworkInfo(): NetworkInfo? {
        // This returns null if AppContextHolder has no context or the service is not a
        // ConnectivityManager. isNetworkAvailable and isNetworkConnected then return false.
        val cm = AppContextHolder.getContext()?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        return cm?.activeNetworkInfo
    }

    /**
     * 检测是否存在已启用的 VPN 网络接口（tun0 / ppp0）
     */
    private fun hasVpnInterface(): Boolean {
        try {
            val interfaces = NetworkInterface.getNetworkInterfaces()
            if (interfaces != null) {
                for (intf in interfaces.toList()) {
                    // Interfaces that are down or have no addresses are skipped, and only the
                    // names tun0 and ppp0 count. Any exception while listing interfaces ends the
                    // scan with false.
                    if (!intf.isUp || intf.interfaceAddresses.isEmpty()) continue
                    if (intf.name == "tun0" || intf.name == "ppp0") {
                        return true
                    }
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * 检测是否设置了 HTTP 代理（系统级）
     */
    private fun hasHttpProxy(): Boolean {
        val proxy = System.getProperty("http.proxyHost")
        // A proxy counts only when the host is non-empty and a port property exists. A missing
        // port maps to -1, which makes the result false.
        val port = System.getProperty("http.proxyPort")?.toInt() ?: -1
        return !proxy.isNullOrEmpty() && port != -1
    }

    /**
     * 检查网络是否可用
     */
    fun isNetworkAvailable(): Boolean {
        return getActiveNetworkInfo()?.isAvailable ?: false
    }

    /**
     * 检查网络是否已连接
     */
    fun isNetworkConnected(): Boolean {
        return getActiveNetworkInfo()?.isConnected ?: false
    }

    /**
     * 检查是否有代理或 VPN 正在工作
     */
    fun isProxyOrVpnActive(): Boolean {
        return hasHttpProxy() || hasVpnInterface()
    }

    /**
     * 判断是否连接 WIFI
     *
     * @param context 上下文环境
     * @return true：连接；false：未连接
     */
    fun isWifiConnected(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network this returns false, and only the WIFI type returns true, so
        // mobile or Ethernet connections give false.
        if (connectivityManager.activeNetworkInfo != null && connectivityManager.activeNetworkInfo!!.type
            == ConnectivityManager.TYPE_WIFI) {
            return true
        }
        return false
    }
}
