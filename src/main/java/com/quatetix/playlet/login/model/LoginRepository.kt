/*
 * Gives callers typed results from LoginService endpoints for user info, visitor, Google and
 * Facebook login, token refresh, config, login types, a Google Pay call and the latest order
 * number. Suspend methods pass the service call to the inherited request helper and return only
 * the response's data field, so callers get a bean or null rather than the wrapper. The two
 * non-suspend methods run the call blocking with execute() and return the whole ResponseData body.
 */
package com.quatetix.playlet.login.model

import com.quatetix.playlet.common.base.DataRequester
import com.quatetix.playlet.common.model.LatestOrderNoBean
import com.quatetix.playlet.common.model.ResponseData
import com.quatetix.playlet.common.model.TokenBean
import com.quatetix.playlet.login.model.bean.ConfigBean
import com.quatetix.playlet.login.model.bean.LoginTypeBean
import com.quatetix.playlet.login.model.bean.UserInfoBean
import com.quatetix.playlet.login.model.service.LoginService

import javax.inject.Inject

class LoginRepository @Inject constructor(private val service: LoginService) : DataRequester() {

    suspend fun getUserInfo(): UserInfoBean? {
        val response = request { service.userInfo() }
        return response.data
    }

    /**
     * Blocks the calling thread rather than suspending; both the returned body and the data inside
     * it may be null.
     */
    fun syncVisitLogin(): ResponseData<TokenBean>? {
        val response = service.syncVisitLogin().execute()
        return response.body()
    }

    suspend fun visitLogin(): TokenBean? {
        val response = request { service.visitLogin() }
        return response.data
    }

    /**
     * Forwards the authorization value unchanged and, like syncVisitLogin, returns the full
     * wrapper rather than just its data.
     */
    fun refreshToken(authorization: String): ResponseData<TokenBean>? {
        val response = service.refreshToken(authorization).execute()
        return response.body()
    }

    suspend fun googleLogin(body: Map<String, Any>): TokenBean? {
        val response = request { service.googleLogin(body) }
        return response.data
    }

    suspend fun facebookLogin(body: Map<String, Any>): TokenBean? {
        val response = request { service.facebookLogin(body) }
        return response.data
    }

    suspend fun fetchConfig(params: HashMap<String, Any>): ConfigBean? {
        val response = request { service.getConfigInfo(params) }
        return response.data
    }

    /**
     * Its data is untyped, so callers must cast or ignore it.
     */
    suspend fun googlePay(params: Map<String, Any>): Any? {
        val response = request { service.googlePayV2(params) }
        return response.data
    }

    suspend fun fetchLoginType(): LoginTypeBean? {
        val response = request { service.getLoginType() }
        return response.data
    }
    suspend fun fetchLatestOrderNo(productId: String): LatestOrderNoBean? {
        val response = request { service.getLatestOrderNo(productId) }
        return response.data
    }
}
