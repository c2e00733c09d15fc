/*
 * Declares the Retrofit endpoints for the browsing feed. Two GET calls return the browsed episode
 * list and, from query parameters, the detail of one episode. The POST calls send form-encoded
 * field maps for read and watch duration reports, player error logs, likes, collects and shares.
 * Every call is a suspend function that wraps its result in ResponseData, so it must be called
 * from a coroutine.
 */
package com.quatetix.playlet.browsing.model.service

import com.quatetix.playlet.browsing.model.bean.EpisodeBean
import com.quatetix.playlet.common.model.ResponseData
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

/**
 * Stops Kotlin from turning Map<String, Any> into Map<String, ? extends Object>, because Retrofit
 * rejects wildcard parameter types in field and query maps.
 */
@JvmSuppressWildcards
interface BrowsingService {
    /**
     * 浏览列表
     */
    @GET("/api/v1.0.0/browsing")
    suspend fun browsingList(

    ): ResponseData<List<EpisodeBean>>

    /**
     * 上报阅读时长
     */
    @FormUrlEncoded
    @POST("/api/v1.0.0/report/read_duration")
    suspend fun uploadVideoDuration(
        @FieldMap params: Map<String, Any>
    ): ResponseData<Any>

    /**
     * 上报观看视频时长
     */
    @FormUrlEncoded
    @POST("/api/v1.0.0/report/watch_video_duration")
    suspend fun uploadWatchVideoDuration(
        @FieldMap params: Map<String, Any>
    ): ResponseData<Any>

    /**
     * 上传播放错误日志
     */

    @FormUrlEncoded
    @POST("/api/v1.0.0/runtime_upload_error")
    suspend fun uploadPlayerError(
        @FieldMap params: Map<String, Any>
    ): ResponseData<Any>

    /**
     * 点赞视频
     */
    @FormUrlEncoded
    @POST("/api/v1.0.0/action/like")
    suspend fun like(
        @FieldMap params: Map<String, Any>
    ): ResponseData<Any>

    /**
     * 收藏
     */
    @FormUrlEncoded
    @POST("/api/v1.0.0/collect/book")
    suspend fun collect(
        @FieldMap params: Map<String, Any>
    ): ResponseData<Any>

    /**
     * 视频分享
     */
    @FormUrlEncoded
    @POST("/api/v1.0.0/action/share")
    suspend fun share(
        @FieldMap params: Map<String, Any>
    ): ResponseData<Any>


    /**
     * 视频详情
     */
    @GET("/api/v1.0.0/book")
    suspend fun episodeDetail(
        @QueryMap params: Map<String, Any>
    ): ResponseData<EpisodeBean>

}
