/*
 * Declares the HTTP endpoints used by the watch screen: episode details and chapter lists, ad and
 * subscription unlocks, social actions, playback and event reports, payments and Facebook task
 * bonuses. Retrofit generates the implementation at runtime, so each method issues one request and
 * the configured converter decodes the body into a ResponseData wrapper typed per endpoint. GET
 * methods place their parameters in the query string, while POST methods send them as a
 * form-encoded body. The interface holds no state, and callers build every parameter map
 * themselves.
 */
package com.quatetix.playlet.watchplaylet.model.service

import com.quatetix.playlet.common.model.ChargeProductsV2
import com.quatetix.playlet.common.model.FbTaskBonusBean
import com.quatetix.playlet.common.model.FbTaskBonusStatusBean
import com.quatetix.playlet.common.model.PayResultBean
import com.quatetix.playlet.common.model.PreOrderBean
import com.quatetix.playlet.common.model.ProductSectionBean
import com.quatetix.playlet.common.model.ResponseData
import com.quatetix.playlet.login.model.bean.UserInfoBean
import com.quatetix.playlet.watchplaylet.model.bean.EpisodeDetailBean
import com.quatetix.playlet.watchplaylet.model.bean.EpisodeItemBean
import com.quatetix.playlet.watchplaylet.model.bean.NextEpisodeBean
import com.quatetix.playlet.watchplaylet.model.bean.RecommendEpisodeBean
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Every path starts with "/", so Retrofit resolves it from the host root and drops any path
 * segment of the base URL. All calls are suspend functions and must be called from a coroutine.
 * Map parameters keep their plain Map<String, Object> type (no wildcard), which Retrofit needs.
 */
@JvmSuppressWildcards
interface WatchPlayletService {

    /**
     * The params map becomes form fields, and Retrofit turns each value into text with its string
     * converter (toString by default). The response has the same EpisodeDetailBean shape as
     * episodeDetail and subscribeEpisode.
     */
    @FormUrlEncoded
    @POST("/api/v1.0.0/book_ads_unlock")
    suspend fun adUnlock(@FieldMap params: Map<String, Any>): ResponseData<EpisodeDetailBean>

    @GET("/api/v1.0.0/book")
    suspend fun episodeDetail(@QueryMap params: Map<String, Any>): ResponseData<EpisodeDetailBean>

    /**
     * The single id is sent as the book_id query parameter, and the response wraps a list of
     * chapter items.
     */
    @GET("/api/v1.0.0/chapter_list")
    suspend fun episodeList(@Query("book_id") bookId: Int): ResponseData<List<EpisodeItemBean>>

    @GET("/api/v1.0.0/user_info")
    suspend fun getUserInfo(): ResponseData<UserInfoBean>

    /**
     * The three Ints go out as decimal text under book_id, chapter_id and is_checked, so a flag
     * such as isChecked is passed as a number, for example 1, rather than as a Boolean.
     */
    @FormUrlEncoded
    @POST("/api/v1.0.0/book_subscribe")
    suspend fun subscribeEpisode(
        @Field(value = "book_id") bookId: Int,
        @Field(value = "chapter_id") chapterId: Int,
        @Field(value = "is_checked") isChecked: Int
    ): ResponseData<EpisodeDetailBean>

    @GET("/api/v1.0.0/pop_up")
    suspend fun recommendEpisodes(@QueryMap params: Map<String, Any>): ResponseData<RecommendEpisodeBean>

    @GET("/api/v1.0.0/recommend/next_book")
    suspend fun nextRecommendEpisode(@QueryMap params: Map<String, Any>): ResponseData<NextEpisodeBean>

    /**
     * Here and in share and like, the payload is typed Any, so the converter accepts any JSON body
     * without mapping it to a bean.
     */
    @FormUrlEncoded
    @POST("/api/v1.0.0/collect/book")
    suspend fun collect(@FieldMap params: Map<String, Any>): ResponseData<Any>

    @FormUrlEncoded
    @POST("/api/v1.0.0/action/share")
    suspend fun share(@FieldMap params: Map<String, Any>): ResponseData<Any>

    @FormUrlEncoded
    @POST("/api/v1.0.0/action/like")
    suspend fun like(@FieldMap params: Map<String, Any>): ResponseData<Any>

    /**
     * The player error report and the reports below all return untyped payloads, so callers can
     * only check the ResponseData wrapper.
     */
    @FormUrlEncoded
    @POST("/api/v1.0.0/runtime_upload_error")
    suspend fun uploadPlayerError(@FieldMap params: Map<String, Any>): ResponseData<Any>

    @FormUrlEncoded
    @POST("/api/v1.0.0/report/event")
    suspend fun reportEvent(@FieldMap params: Map<String, Any>): ResponseData<Any>

    @FormUrlEncoded
    @POST("/api/v1.0.0/report/read_duration")
    suspend fun uploadVideoDuration(@FieldMap params: Map<String, Any>): ResponseData<Any>

    @FormUrlEncoded
    @POST("/api/v1.0.0/report/watch_video_duration")
    suspend fun uploadWatchVideoDuration(@FieldMap params: Map<String, Any>): ResponseData<Any>

    @FormUrlEncoded
    @POST("/api/v1.0.0/pay/google")
    suspend fun googlePay(@FieldMap params: Map<String, Any>): ResponseData<Any>

    /**
     * This call and getChargeProducts differ in path and result type: this one yields
     * ChargeProductsV2, while the v2 strategy path yields ProductSectionBean.
     */
    @GET("/api/v1.0.0/payTemplate/third/charge_product")
    suspend fun getChargeProduct(@QueryMap params: Map<String, Any>): ResponseData<ChargeProductsV2>

    @GET("/api/v1.0.0/payTemplate/strategy/charge_product/v2")
    suspend fun getChargeProducts(@QueryMap params: Map<String, Any>): ResponseData<ProductSectionBean>

    @FormUrlEncoded
    @POST("/api/v1.0.0/pay/antom_status")
    suspend fun checkPayResult(@FieldMap params: Map<String, Any>): ResponseData<PayResultBean>

    /**
     * The returned PreOrderBean is decoded from the unified order path, and checkPayResult above
     * reads a payment status as PayResultBean.
     */
    @FormUrlEncoded
    @POST("/api/v1.0.0/pay/unified_order")
    suspend fun createOrder(@FieldMap params: Map<String, Any>): ResponseData<PreOrderBean>

    /**
     * Although the call changes a setting, its parameters travel in the query string of a GET
     * rather than in a form body.
     */
    @GET("/api/v1.0.0/auto_lock_checked")
    suspend fun switchAutoUnlock(@QueryMap params: Map<String, Any>): ResponseData<Any>

    /**
     * Returns a task status as FbTaskBonusStatusBean, while getFbTaskBonus below returns the bonus
     * itself as FbTaskBonusBean.
     */
    @FormUrlEncoded
    @POST("/api/v1.0.0/task/facebook_process_data")
    suspend fun faceBookProcessData(@FieldMap params: Map<String, Any>): ResponseData<FbTaskBonusStatusBean>

    @FormUrlEncoded
    @POST("/api/v1.0.0/task/get_facebook_bonus")
    suspend fun getFbTaskBonus(@FieldMap params: Map<String, Any>): ResponseData<FbTaskBonusBean>
}
