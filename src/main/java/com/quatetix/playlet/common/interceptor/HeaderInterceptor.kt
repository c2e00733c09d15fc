/*
 * Stamps each outgoing request with device, app, language and region headers, then adds an
 * Authorization header built from the token type and access token in IUserinfoService. When
 * adsEnabled is off, it returns a local 9999 reply instead. URLs in UrlWhitelist skip the
 * Authorization step. If the service reports the token expired, a refresh runs under a lock on
 * this interceptor before sending. Timing and status of requests not sent through the refresh path
 * go to AppLogger and a Firebase event.
 */
package com.quatetix.playlet.common.interceptor

import android.os.Build
import com.draledor.base.util.ClickGuard
import com.draledor.base.util.SharedPrefs
import com.quatetix.playlet.common.base.BaseApplication
import com.quatetix.playlet.common.contract.IUserinfoService
import com.quatetix.playlet.common.util.AppLogger
import com.quatetix.playlet.common.util.DeviceInfo
import com.quatetix.playlet.common.util.EventTracker
import com.quatetix.playlet.common.util.LimitConfigPrefs
import com.therouter.TheRouter
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody

/**
 * HTTP请求拦截器
 * 用于统一处理所有HTTP请求，包括：
 * 1. 添加通用请求头（设备信息、版本号、语言等）
 * 2. 自动添加Authorization认证头
 * 3. 处理Token刷新逻辑
 * 4. 请求性能监控和上报
 *
 * 实现Okhttp3的Interceptor接口，在请求发送前和响应返回后进行处理
 */
class HeaderInterceptor : Interceptor {
    /** 日志标签 */
    private val tag = HeaderInterceptor::class.java.getSimpleName()

    // ========== Kotlin Lazy委托 - 延迟初始化 ==========

    /** 用户信息服务懒加载，首次使用时才初始化 */
    private val userInfoServiceLazy: Lazy<IUserinfoService> = lazy {
        // The !! throws if TheRouter has no IUserinfoService; lookup happens on first use, not at
        // construction.
        TheRouter.get(IUserinfoService::class.java)!!
    }

    private fun getLanguage(): String {
        // The stored index maps to a language name, with 1 passed as the fallback value; any index
        // outside 0 to 11 also yields English.
        return when(SharedPrefs.getInt("user_language_index",1)){
            0 -> {"Chinese_Traditional"}
            1 -> {"English"}
            2 -> {"Indonesian"}
            3 -> {"Korean"}
            4 -> {"Spanish"}
            5 -> {"Japanese"}
            6 -> {"Portuguese"}
            7 -> {"Thai"}
            8 -> {"French"}
            9 -> {"Tagalog"}
            10 -> {"Arabic"}
            11 -> {"German"}
            else -> "English"
        }
    }
    // ========== 主要拦截逻辑 ==========
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        //检查是否允许访问
        if (!BaseApplication.instance.adsEnabled) {
            // This reply is built locally, so nothing reaches the server and no metrics are
            // recorded.
            return Response.Builder()
                .request(chain.request())
                .protocol(Protocol.HTTP_1_1)
                .code(9999)
                .message("Denied Access")
                .body(ResponseBody.create(null, "Denied Access"))
                .build()
        }

        val requestStartTime = System.currentTimeMillis()
        val originalRequest = chain.request()
        val originalUrl = originalRequest.url.toString()
        
        // 获取设备信息
        val appVersion = DeviceInfo.getVersionName()
        val androidId = DeviceInfo.getAndroidId(BaseApplication.instance)

        // Fetched directly from TheRouter here, while the expiry check and the refresh use the
        // lazily cached instance.
        val userInfoService: IUserinfoService = TheRouter.get(IUserinfoService::class.java)!!
        val userLanguage = getLanguage()
        val deviceBrand = Build.BRAND
        
        // header() replaces any value the caller already set under the same name. region is sent
        // empty when countryCode is missing.
        val requestBuilder = originalRequest.newBuilder()
            .header("app", BaseApplication.instance.packageName)
            .header("platform", "android")
            .header("os", "1")
            .header("mobile-brand", deviceBrand)
            .header("device-uuid", androidId)
            .header("version", appVersion)
            .header("lang", userLanguage)
            .header("region", LimitConfigPrefs.getString(BaseApplication.instance,"countryCode") ?: "")
            .header("package-id", "1")
            .header("User-Agent", "SnackShort/$appVersion(Android;${Build.MODEL};${Build.VERSION.RELEASE})")
        
        // 白名单URL处理（不添加Token）
        if (UrlWhitelist.containsUrl(url = originalUrl)) {
            val request = requestBuilder.build()
            val response = chain.proceed(request)
            monitorRequestMetrics(request, response, requestStartTime)
            return response
        }

        var token = ""
        val userAccessToken = userInfoService.getAccessToken()
        var userTokenType = userInfoService.getTokenType()
        
        // 检查Token是否过期，如果过期则自动刷新
        if (getUserInfoService().isTokenExpired()) {
            AppLogger.log(tag, "自动刷新Token,然后重新请求数据")
            synchronized(this@HeaderInterceptor) {
                // 防抖处理：如果请求过于频繁，则使用已有的token
                val accessToken = if (ClickGuard.isFastClick(-1, 2000)) {
                    getUserInfoService().getAccessToken()
                } else {
                    // 刷新token
                    refreshAccessToken()
                }
                
                // An empty token leaves Authorization as an empty string. An empty token type
                // falls back to Bearer, giving for example "Bearer abc".
                if (accessToken.isNotEmpty()) {
                    userTokenType = userTokenType.ifEmpty { "Bearer" }
                    token = "$userTokenType $accessToken"
                }
                // 添加刷新后的Token到请求头
                requestBuilder.header("Authorization", token)
                
                // 构造最终的请求对象
                val finalRequest = requestBuilder.build()
                // 发送请求到服务器
                return chain.proceed(finalRequest)
            }
        }
        
        // Token有效，直接添加到请求头
        if (userAccessToken.isNotEmpty()) {
            userTokenType = userTokenType.ifEmpty { "Bearer" }
            token = "$userTokenType $userAccessToken"
        }
        requestBuilder.header("Authorization", token)
        
        // 构造最终的请求对象
        val finalRequest = requestBuilder.build()

        // 发送请求到服务器
        val response = chain.proceed(finalRequest)
        monitorRequestMetrics(finalRequest, response, requestStartTime)
        return response
    }
    
    // ========== 辅助方法 ==========

    /**
     * 刷新Access Token
     * 使用Refresh Token向服务器请求新的Access Token
     * @return 新的Access Token字符串
     */
    private fun refreshAccessToken(): String {
        val userInfoService = getUserInfoService()
        val refreshToken = userInfoService.getRefreshToken()
        val tokenType = userInfoService.getTokenType()
        val refreshAuth = "$tokenType $refreshToken"
        // Sends "<type> <refreshToken>", e.g. "Bearer r1", and returns whatever the service gives
        // back as the access token.
        return userInfoService.refreshToken(refreshAuth)
    }
    
    /**
     * 获取用户信息服务实例
     * 使用懒加载方式，避免重复创建服务实例
     * @return IUserinfoService 用户信息服务接口
     */
    private fun getUserInfoService(): IUserinfoService {
        return this@HeaderInterceptor.userInfoServiceLazy.value
    }

    private fun monitorRequestMetrics(request: Request, response: Response, startTime: Long) {
        val path = request.url.encodedPath
        val httpCode = response.code
        val duration = System.currentTimeMillis() - startTime
        // Buckets elapsed time: 300 ms gives t500ms, 1500 ms gives t2000ms, 3500 ms falls to the
        // else branch as t4000ms, and 4000 ms or more gives t4000plus.
        val label = when {
            duration < 500 -> "t500ms"
            duration < 1000 -> "t1000ms"
            duration < 2000 -> "t2000ms"
            duration < 3000 -> "t3000ms"
            duration >= 4000 -> "t4000plus"
            else -> "t4000ms"
        }
        AppLogger.log(
            tag,
            "path:$path-httpCode:$httpCode-costTime:$label",
        )
        // 上报请求结果事件
        EventTracker.instance.logFirebaseEvent(
            "http_result${path.replace("/", "_")}",
            mapOf("code" to httpCode.toString(), "time" to label)
        )
    }
}
