/*
 * Declares the suspend Retrofit endpoints behind the home and search screens: tab and home
 * sections, position detail lists, popular search, search history query, add and delete, latest
 * watch record, search terms and recharge product sales status. Each call returns its payload
 * wrapped in ResponseData. GET calls send their arguments as query parameters. POST calls send
 * either a form-encoded field map or, for history deletion, a caller-built JSON RequestBody with
 * an explicit Content-Type header. Because the calls suspend, callers must run them from a
 * coroutine.
 */
package com.quatetix.playlet.home.model.service

import com.quatetix.playlet.common.model.ResponseData
import com.quatetix.playlet.home.model.bean.HomeBean
import com.quatetix.playlet.home.model.bean.LatestWatchRecordBean
import com.quatetix.playlet.home.model.bean.PopularSearchBean
import com.quatetix.playlet.home.model.bean.RankBean
import com.quatetix.playlet.home.model.bean.SearchHistoryBean
import com.quatetix.playlet.home.model.bean.SectionBean
import com.quatetix.playlet.home.model.bean.StatusBean
import com.quatetix.playlet.home.model.bean.TermBean
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.QueryMap

interface HomeService {
    /**
     * 获取首页tab信息
     */
    @GET("/api/v1.0.0/drama_tab")
    suspend fun homeTabData(@QueryMap params: Map<String, @JvmSuppressWildcards Any>?): ResponseData<HomeBean>

    /**
     * 获取首页数据
     */
    @GET("/api/v1.0.0/home")
    suspend fun homeData(): ResponseData<MutableList<SectionBean>>

    /**
     * 获取tab位置详情列表
     */
    @GET("/api/v1.0.0/drama_tab/pos_detail_list")
    suspend fun getPosDetailData(@QueryMap params: Map<String, @JvmSuppressWildcards Any>): ResponseData<RankBean>

    /**
     * 搜索
     */
    @GET("/api/v1.0.0/search_popular")
    suspend fun search(@QueryMap params: Map<String, @JvmSuppressWildcards Any>): ResponseData<PopularSearchBean>

    /**
     * 发送评论
     */
    @FormUrlEncoded
    @POST("/api/v1.0.0/action/star")
    suspend fun sendComment(@FieldMap params: Map<String, @JvmSuppressWildcards Any?>): ResponseData<Any>

    /**
     * 获取搜索历史
     */
    @GET("/api/v1.0.0/search_log_list")
    suspend fun querySearchRecord(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>): ResponseData<MutableList<SearchHistoryBean>>

    /**
     * 添加搜索历史
     */
    @FormUrlEncoded
    @POST("/api/v1.0.0/search_log_add")
    suspend fun addSearchRecord(@FieldMap params: Map<String, @JvmSuppressWildcards Any>): ResponseData<Any>

    /**
     * 删除搜索历史
     */
    @Headers("Content-Type: application/json")
    @POST("/api/v1.0.0/search_log_del")
    suspend fun deleteSearchRecord(@Body params: RequestBody): ResponseData<Any>

    /**
     * 最近观看
     */
    @GET("/api/v1.0.0/history/latest_read")
    suspend fun getLatestWatchRecord(@QueryMap params: Map<String, @JvmSuppressWildcards Any>): ResponseData<LatestWatchRecordBean>

    /**
     *  搜索关键词
     */
    @GET("/api/v1.0.0/search_terms")
    suspend fun getSearchTerms(@QueryMap params: Map<String, @JvmSuppressWildcards Any>): ResponseData<List<TermBean>>

    /**
     * 获取充值商品营销状态
     */
    @GET("/api/v1.0.0/charge_product/market/status")
    suspend fun getSalesStatus(): ResponseData<StatusBean>
}
