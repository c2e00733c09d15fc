package com.quatetix.playlet.novel.model.service

import com.quatetix.playlet.common.model.PreOrderBean
import com.quatetix.playlet.common.model.ResponseData
import com.quatetix.playlet.common.model.VipExpress
import com.quatetix.playlet.profile.model.bean.MyListData
import com.quatetix.playlet.novel.model.bean.NovelDetailSectionBean
import com.quatetix.playlet.novel.model.bean.NovelSectionBean

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

interface NovelService {
    /**
     * 获取小说首页数据
     */
    @GET("/api/v1.0.0/novel/index")
    suspend fun novelData(): ResponseData<List<NovelSectionBean>>

    /**
     * 获取小说详情数据
     */
    @GET("/api/v1.0.0/novel/detail")
    suspend fun novelDetail(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>): ResponseData<NovelDetailSectionBean>

    /**
     * Takes no parameters; the reply is parsed into a VipExpress.
     */
    @GET("/api/v1.0.0/payTemplate/vip_express")
    suspend fun getVipExpress(): ResponseData<VipExpress>

    /**
     * Reads the history list, with paging or filter keys passed by the caller.
     */
    @GET("/api/v1.0.0/history/my_list")
    suspend fun myListData(
        @QueryMap
        params: Map<String, @JvmSuppressWildcards Any?>
    ): ResponseData<MyListData>

    /**
     * 我的列表历史删除
     */
    @FormUrlEncoded
    @POST("/api/v1.0.0/history/my_history_delete")
    suspend fun myListDelete(@FieldMap params: Map<String, @JvmSuppressWildcards Any?>): ResponseData<Boolean>

    /**
     * 小说解锁
     */
    @FormUrlEncoded
    @POST("/api/v1.0.0/novel/unlock")
    suspend fun unlockNovel(
        @FieldMap
        params: Map<String, @JvmSuppressWildcards Any?>
    ): ResponseData<Any>

    /**
     * Creates an order before payment and returns its PreOrderBean.
     */
    @FormUrlEncoded
    @POST("/api/v1.0.0/pay/unified_order")
    suspend fun createOrder(@FieldMap params: Map<String, @JvmSuppressWildcards Any?>): ResponseData<PreOrderBean>

    /**
     * Sends the Google purchase data to the server; the reply body is untyped, so callers can only
     * check whether it succeeded.
     */
    @FormUrlEncoded
    @POST("/api/v1.0.0/pay/google")
    suspend fun googlePayV2(@FieldMap params: Map<String, @JvmSuppressWildcards Any?>): ResponseData<Any>

    /**
     * Collects a novel, with the novel named by the form fields.
     */
    @FormUrlEncoded
    @POST("/api/v1.0.0/collect/novel")
    suspend fun collect(@FieldMap params: Map<String, @JvmSuppressWildcards Any?>): ResponseData<Any>

    /**
     * Reports reading time, with the duration and novel keys passed as form fields.
     */
    @FormUrlEncoded
    @POST("/api/v1.0.0/report/read_novel_duration")
    suspend fun uploadNovelDuration(@FieldMap params: Map<String, @JvmSuppressWildcards Any?>): ResponseData<Any>
}
