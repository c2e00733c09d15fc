package com.quatetix.playlet.common.interceptor

import com.quatetix.playlet.common.contract.IUserinfoService
import com.quatetix.playlet.common.util.AppLogger
import com.therouter.TheRouter
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Token自动刷新拦截器
 * 用于在请求失败时自动刷新访问令牌并重试请求
 * 
 * 核心功能：
 * 1. 监听请求响应，检测401未授权状态码
 * 2. 自动使用refresh token刷新access token
 * 3. 使用新的token重新发送原始请求
 * 4. 支持白名单URL，避免对特定接口进行token刷新
 * 5. 线程安全的token刷新机制
 */
class TokenInterceptor : Interceptor {
    
    // ========== 常量定义 ==========
    /** 日志标签 */
    private val tag = "TokenInterceptor"
    
    // ========== Kotlin Lazy委托 - 延迟初始化 ==========
    
    /** 用户信息服务懒加载，首次使用时才初始化 */
    private val userInfoServiceLazy: Lazy<IUserinfoService> = lazy {
        TheRouter.get(IUserinfoService::class.java)!!
    }

    // ========== 主要拦截方法 ==========
    
    /**
     * 拦截请求并处理token刷新逻辑
     * @param chain OkHttp拦截器链
     * @return 响应结果，可能是原始响应或刷新token后的重新请求响应
     */
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // Only the token refresh happens inside the lock. Requests through this interceptor
        // otherwise run concurrently.
        run {
            // 获取原始请求并发送到服务器
            val request = chain.request()
            val response = chain.proceed(request)
            AppLogger.log(tag, "response.code=" + response.code)

            // 检查URL是否在白名单中，如果在白名单中则直接返回响应，不进行token刷新
            val url = request.url.toString()
            // The whitelist is checked after the request has already been sent, so it only skips
            // the refresh and retry.
            if (UrlWhitelist.containsUrl(url = url)) {
                return response
            } else {
                val userInfoService = getUserInfoService()
                val tokenType = userInfoService.getTokenType()
                
                // 检查响应是否为401未授权状态码
                if (isUnauthorized(response)) {
                    AppLogger.log(tag, "自动刷新Token,然后重新请求数据")
                    // 使用refresh token请求新的access token
                    val refreshToken = synchronized(this@TokenInterceptor) { refreshAccessToken() }
                    
                    // An empty refresh result skips the retry and returns the original 401
                    // response.
                    if (refreshToken.length > 0) {
                        // 确保token类型不为空，默认使用Bearer
                        val newTokenType = if (tokenType.isEmpty()) "Bearer" else tokenType
                        // 使用新的authorization header重新发送请求
                        val newRequest = chain.request()
                            .newBuilder()
                            .header("Authorization", "$newTokenType $refreshToken")
                            .build()
                        // Retries exactly once. The retried response is returned as is, even if it
                        // is another 401.
                        response.close()
                        return chain.proceed(newRequest)
                    }
                }
            }
            return response
        }
    }

    // ========== 辅助方法 ==========
    
    /**
     * 判断响应是否为401未授权状态码
     * @param response HTTP响应对象
     * @return 是否为401状态码
     */
    private fun isUnauthorized(response: Response): Boolean {
        return response.code == 401
    }

    /**
     * 获取用户信息服务实例
     * 使用懒加载方式，避免重复创建服务实例
     * @return IUserinfoService 用户信息服务接口
     */
    private fun getUserInfoService(): IUserinfoService {
        return this@TokenInterceptor.userInfoServiceLazy.value
    }


    /**
     * 刷新Access Token
     * 使用Refresh Token向服务器请求新的Access Token
     * @return 新的Access Token字符串
     */
    private fun refreshAccessToken(): String {
        val userInfoService = getUserInfoService()
        val refreshToken = userInfoService.getRefreshToken()
        val tokenType = userInfoService.getTokenType()
        // Sends "type refreshToken". An empty type gives a leading space.
        val refreshAuth = "$tokenType $refreshToken"
        return userInfoService.refreshToken(refreshAuth)
    }
}
