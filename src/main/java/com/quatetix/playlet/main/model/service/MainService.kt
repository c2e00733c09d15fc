/*
 * Declares the Retrofit endpoints for the main module as suspend functions, each returning its
 * body wrapped in ResponseData. Callers pass request parameters as maps: POST calls send them as
 * form fields and GET calls send them as query parameters, so keys must match the server's field
 * names.
 */
package com.quatetix.playlet.main.model.service

import com.quatetix.playlet.common.model.AdBannerBean
import com.quatetix.playlet.common.model.AdSetBean
import com.quatetix.playlet.common.model.CheckUpdateBean
import com.quatetix.playlet.common.model.LinkDataBean
import com.quatetix.playlet.common.model.RechargeBeanV2
import com.quatetix.playlet.common.model.ResponseData
import com.quatetix.playlet.home.model.bean.RecommendEpisodeBean
import com.quatetix.playlet.main.model.bean.ConfigBean
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

/**
 * Without this, Kotlin compiles the Map<String, Any> parameters with a wildcard value type, which
 * Retrofit rejects when it builds the service.
 */
@JvmSuppressWildcards
interface MainService {
    @GET("/api/v1.0.0/app/ad_pop_set")
    suspend fun getAdSet(): ResponseData<AdSetBean>

    @GET("/api/v1.0.0/version")
    suspend fun checkUpdate(): ResponseData<CheckUpdateBean>

    /**
     * FormUrlEncoded is required for FieldMap parameters; Retrofit refuses a FieldMap on a request
     * without it.
     */
    @FormUrlEncoded
    @POST("/api/v1.0.0/report/event")
    suspend fun reportEvent(@FieldMap params: Map<String, Any>): ResponseData<Any>

    @GET("/api/v1.0.0/operations/banner")
    suspend fun getOpenScreen(@QueryMap params: Map<String, Any>): ResponseData<AdBannerBean>

    /**
     * The response fills ConfigBean, whose user may be null.
     */
    @FormUrlEncoded
    @POST("/api/v1.0.0/app/boot")
    suspend fun getConfigInfo(@FieldMap params: Map<String, Any>): ResponseData<ConfigBean>

    @FormUrlEncoded
    @POST("/api/v1.0.0/message_token/push")
    suspend fun uploadFcmToken(@FieldMap params: Map<String, Any>): ResponseData<Any>

    @GET("/api/v1.0.0/pop_up")
    suspend fun recommendEpisodes(@QueryMap params: Map<String, Any>): ResponseData<RecommendEpisodeBean>

    @FormUrlEncoded
    @POST("/api/v1.0.0/message_click/push")
    suspend fun uploadPushClickEvent(@FieldMap params: Map<String, Any>): ResponseData<Any>

    @FormUrlEncoded
    @POST("/api/v1.0.0/sync_user_linked")
    suspend fun bindUserLinkId(@FieldMap params: Map<String, Any>): ResponseData<LinkDataBean>

    @FormUrlEncoded
    @POST("/api/v1.0.0/history/my_history_add")
    suspend fun myListAdd(@FieldMap params: Map<String, Any>): ResponseData<Boolean>

    @GET("/api/v1.0.0/payTemplate/discount_popup")
    suspend fun userDiscount(): ResponseData<RechargeBeanV2>
}
