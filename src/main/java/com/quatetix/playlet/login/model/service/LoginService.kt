/*
 * Declares the Retrofit endpoints the login module calls: fetching login types, exchanging Google
 * or Facebook tokens, the boot config, Google payment reporting, pending order lookup, token
 * refresh, user info and visitor login. Most are suspend functions that return the ResponseData
 * wrapper directly. refreshToken and syncVisitLogin return a Call instead, so callers that cannot
 * suspend can run them. Form-encoded POSTs send their map entries as form fields.
 */
package com.quatetix.playlet.login.model.service

import com.quatetix.playlet.common.model.LatestOrderNoBean
import com.quatetix.playlet.common.model.ResponseData
import com.quatetix.playlet.common.model.TokenBean
import com.quatetix.playlet.login.model.bean.ConfigBean
import com.quatetix.playlet.login.model.bean.LoginTypeBean
import com.quatetix.playlet.login.model.bean.UserInfoBean

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

interface LoginService {

    @GET("/api/v1.0.0/app/get_login_type")
    suspend fun getLoginType(): ResponseData<LoginTypeBean>

    @FormUrlEncoded
    @POST("/api/v1.0.0/google/login")
    suspend fun googleLogin(@FieldMap params: @JvmSuppressWildcards Map<String, Any>): ResponseData<TokenBean>

    @FormUrlEncoded
    @POST("/api/v1.0.0/facebook/login")
    suspend fun facebookLogin(@FieldMap params: @JvmSuppressWildcards Map<String, Any>): ResponseData<TokenBean>

    @FormUrlEncoded
    @POST("/api/v1.0.0/app/boot")
    suspend fun getConfigInfo(@FieldMap params: Map<String, @JvmSuppressWildcards Any>): ResponseData<ConfigBean>

    @FormUrlEncoded
    @POST("/api/v1.0.0/pay/google")
    suspend fun googlePayV2(@FieldMap params: @JvmSuppressWildcards Map<String, Any>): ResponseData<Any>


    @FormUrlEncoded
    @POST("/api/v1.0.0/pay/getLastPendingPaymentOrderByProductId")
    suspend fun getLatestOrderNo(@Field("productId") productId: String): ResponseData<LatestOrderNoBean>

    @GET("/api/v1.0.0/refresh_token")
    fun refreshToken(@Header("Authorization") authorization: String): Call<ResponseData<TokenBean>>

    @GET("/api/v1.0.0/user_info")
    suspend fun userInfo(): ResponseData<UserInfoBean>

    @POST("/api/v1.0.0/visit/login")
    suspend fun visitLogin(): ResponseData<TokenBean>

    /**
     * Hits the same path as visitLogin, but as a Call for callers outside coroutines.
     */
    @POST("/api/v1.0.0/visit/login")
    fun syncVisitLogin(): Call<ResponseData<TokenBean>>
}
