/*
 * OkHttp calls authenticate after an unauthorized reply; it returns a retry of the same request
 * with a new Bearer token, or null to stop. The retry limit comes from walking priorResponse
 * links. Token refresh is serialized on this instance, and the stored token is reused when
 * ClickGuard.isFastClick(-1, 2000) is true.
 */
package com.quatetix.playlet.common.interceptor

import com.draledor.base.util.ClickGuard
import com.quatetix.playlet.common.contract.IUserinfoService
import com.therouter.TheRouter
import java.io.IOException
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

class TokenAuthenticator : Authenticator {
    // ========== Kotlin Lazy委托 - 延迟初始化 ==========
    
    /** 用户信息服务懒加载，首次使用时才初始化 */
    private val userInfoServiceLazy: Lazy<IUserinfoService> = lazy {
        TheRouter.get(IUserinfoService::class.java)!!
    }
    
    // ========== 核心认证逻辑 ==========
    @Throws(IOException::class)
    override fun authenticate(route: Route?, response: Response): Request? {
        // The count includes the current reply: after two retries, the third reply has two earlier
        // replies linked, so the count is 3 and authentication stops.
        if (responseCount(response) >= 3) {
            // If we've failed 3 times, give up.
            return null
        }

        synchronized(this@TokenAuthenticator) {
            var newAccessToken: String
            if (ClickGuard.isFastClick(-1, 2000)) {
                newAccessToken =  getUserInfoService().getAccessToken()
            } else {
                // 刷新token
                newAccessToken = refreshAccessToken()
            }

            // The scheme here is fixed to Bearer, unlike HeaderInterceptor, which uses
            // getTokenType.
            return response.request.newBuilder()
                .header("Authorization", "Bearer $newAccessToken")
                .build()
        }
    }

    // ========== Token刷新相关方法 ==========
    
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
        return userInfoService.refreshToken(refreshAuth)
    }
    
    /**
     * 获取用户信息服务实例
     * 使用懒加载方式，避免重复创建服务实例
     * @return IUserinfoService 用户信息服务接口
     */
    private fun getUserInfoService(): IUserinfoService {
        return this@TokenAuthenticator.userInfoServiceLazy.value
    }

    /** 统计当前响应及其之前的响应数量 */
    private fun responseCount(response: Response?): Int {
        // Walks priorResponse back to the first reply; a null input gives 0.
        var result = 0
        var res = response
        while (res != null) {
            result++
            res = res.priorResponse
        }
        return result
    }
}
