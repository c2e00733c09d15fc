/*
 * Retrofit suspend calls for sign-in, account, payment, wheel and rating requests. The
 * form-encoded ones send the caller's map as form fields, and each answer comes wrapped in
 * ResponseData with its typed body.
 */
package com.quatetix.playlet.common.service

import com.quatetix.playlet.common.model.PreOrderBean
import com.quatetix.playlet.common.model.ResponseData
import com.quatetix.playlet.common.model.TokenBean
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * Account, pay and lucky-wheel calls shared by the screens that sign in or buy.
 */
interface BaseLoginService {

    @FormUrlEncoded
    @POST("/api/v1.0.0/google/login")
    suspend fun googleLogin(@FieldMap params: @JvmSuppressWildcards Map<String, Any>): ResponseData<TokenBean>

    @FormUrlEncoded
    @POST("/api/v1.0.0/facebook/login")
    suspend fun facebookLogin(@FieldMap params: @JvmSuppressWildcards Map<String, Any>): ResponseData<TokenBean>

    /**
     * Posts to the visitor login with no fields, so signing out yields a visitor TokenBean.
     */
    @POST("/api/v1.0.0/visit/login")
    suspend fun signOut(): ResponseData<TokenBean>

    /**
     * A plain GET to close_account that sends nothing but the request itself.
     */
    @GET("/api/v1.0.0/close_account")
    suspend fun logoutAccount(): ResponseData<Any>

    @FormUrlEncoded
    @POST("/api/v1.0.0/activity/wheel_draw_callback")
    suspend fun wheelDrawCallback(@FieldMap params: @JvmSuppressWildcards Map<String, Any>): ResponseData<Any>

    /**
     * Sends no fields, unlike wheelDrawCallback, which posts the caller's map.
     */
    @POST("/api/v1.0.0/activity/add_wheel_draw_count")
    suspend fun addWheelDrawCount(): ResponseData<Any>

    @FormUrlEncoded
    @POST("/api/v1.0.0/pay/google")
    suspend fun googlePayV2(@FieldMap params: @JvmSuppressWildcards Map<String, Any>): ResponseData<Any>

    /**
     * The answer carries the PreOrderBean of the new order.
     */
    @FormUrlEncoded
    @POST("/api/v1.0.0/pay/unified_order")
    suspend fun createOrder(@FieldMap params: @JvmSuppressWildcards Map<String, Any>): ResponseData<PreOrderBean>

    /**
     * Posts the caller's fields to the star action endpoint.
     */
    @FormUrlEncoded
    @POST("/api/v1.0.0/action/star")
    suspend fun sendComment(@FieldMap params: @JvmSuppressWildcards Map<String, Any>): ResponseData<Any>
}
