/*
 * Declares the Retrofit endpoints for the profile area: user info, unlock, refill and bonus
 * histories, charge and VIP product templates, order creation and payment-result checks, rating
 * feedback, account closing, watch lists, auto-unlock settings, banners and task bonuses. Every
 * method is a suspend function, so callers run it from a coroutine and get the body parsed into
 * ResponseData with a typed payload. GET methods send their map as query parameters, while the
 * @FormUrlEncoded POST methods send theirs as form fields. getSalesProduct and signOut post with
 * no body at all.
 */
package com.quatetix.playlet.profile.model.service

import com.quatetix.playlet.common.model.AdBannerBean
import com.quatetix.playlet.common.model.ChargeProductsV2
import com.quatetix.playlet.common.model.FbTaskBonusBean
import com.quatetix.playlet.common.model.FbTaskBonusStatusBean
import com.quatetix.playlet.common.model.ListAndHistoryBean
import com.quatetix.playlet.common.model.PayResultBean
import com.quatetix.playlet.common.model.PreOrderBean
import com.quatetix.playlet.common.model.ProductSectionBean
import com.quatetix.playlet.common.model.ResponseData
import com.quatetix.playlet.common.model.VipExpress
import com.quatetix.playlet.common.model.TokenBean
import com.quatetix.playlet.login.model.bean.UserInfoBean
import com.quatetix.playlet.profile.model.bean.AutoUnlockEpisodes
import com.quatetix.playlet.profile.model.bean.BonusHistories
import com.quatetix.playlet.profile.model.bean.MyListData
import com.quatetix.playlet.profile.model.bean.RefillHistories
import com.quatetix.playlet.profile.model.bean.SalesProduct
import com.quatetix.playlet.profile.model.bean.UnlockHistories

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

/**
 * Without this, Kotlin emits Map<String, ? extends Object> for the map parameters, and Retrofit
 * rejects parameter types that contain wildcards.
 */
@JvmSuppressWildcards
interface ProfileService {
    /**
     * Takes no parameters, so the user is identified only by whatever the HTTP client attaches to
     * the request.
     */
    @GET("/api/v1.0.0/user_info")
    suspend fun userInfo(): ResponseData<UserInfoBean>

    //Unlock_histories
    @GET("/api/v1.0.0/history/unlock")
    suspend fun getUnlockHistories(@QueryMap params: Map<String, Any>): ResponseData<UnlockHistories>

    //Refill_histories
    @GET("/api/v1.0.0/history/refill")
    suspend fun getRefillHistories(@QueryMap params: Map<String, Any>): ResponseData<RefillHistories>

    //Bonus_histories
    @GET("/api/v1.0.0/history/bonus")
    suspend fun getBonusHistories(@QueryMap params: Map<String, Any>): ResponseData<BonusHistories>

    //Charge products
    @GET("/api/v1.0.0/payTemplate/strategy/charge_product/v2")
    suspend fun getChargeProducts(@QueryMap params: Map<String, Any>): ResponseData<ProductSectionBean>

    // Third Pay Charge products
    @GET("/api/v1.0.0/payTemplate/third/charge_product")
    suspend fun getChargeProduct(@QueryMap params: Map<String, Any>): ResponseData<ChargeProductsV2>

    //Vip products
    @GET("/api/v1.0.0/payTemplate/strategy/vip_express/v2")
    suspend fun getVipExpress(): ResponseData<VipExpress>

    //pay/unified_order
    @FormUrlEncoded
    @POST("/api/v1.0.0/pay/unified_order")
    suspend fun createOrder(@FieldMap params: Map<String, Any>): ResponseData<PreOrderBean>

    //pay/antom_status
    @FormUrlEncoded
    @POST("/api/v1.0.0/pay/antom_status")
    suspend fun checkPayResult(@FieldMap params: Map<String, Any>): ResponseData<PayResultBean>

    //charge_product/market/list
    @POST("/api/v1.0.0/charge_product/market/list")
    suspend fun getSalesProduct(): ResponseData<SalesProduct>

    /**
     * Every entry in the map is posted as a form field unchanged, and the payload is typed Any, so
     * callers get no structured body back.
     */
    @FormUrlEncoded
    @POST("/api/v1.0.0/action/star")
    suspend fun sendComment(@FieldMap params: Map<String, Any>): ResponseData<Any>

    /**
     * Account closing is a plain GET with no parameters, and its payload is untyped.
     */
    @GET("/api/v1.0.0/close_account")
    suspend fun logoutAccount(): ResponseData<Any>

    /**
     * The paging or filter keys come entirely from the caller's map, and none are fixed here.
     */
    @GET("/api/v1.0.0/history/my_list")
    suspend fun myListData(@QueryMap params: Map<String, Any>): ResponseData<MyListData>


    // all_history
    @GET("/api/v1.0.0/history/total_history")
    suspend fun getAllHistory(@QueryMap params: Map<String, Any>): ResponseData<MutableList<ListAndHistoryBean>>

    /**
     * Returns the list of series covered by auto-unlock as AutoUnlockEpisodes.
     */
    @GET("/api/v1.0.0/auto_lock_list")
    suspend fun getAutoUnlockSeries(@QueryMap params: Map<String, Any>): ResponseData<AutoUnlockEpisodes>

    /**
     * The path is a switch, so the query map the caller builds decides what changes, even though
     * the method is named for closing.
     */
    @GET("/api/v1.0.0/auto_lock_switch")
    suspend fun closeAutoUnlock(@QueryMap params: Map<String, Any>): ResponseData<Any>

    /**
     * The query map picks which banner set comes back in AdBannerBean.
     */
    @GET("/api/v1.0.0/operations/banner")
    suspend fun getADBanner(@QueryMap params: Map<String, Any>): ResponseData<AdBannerBean>

    /**
     * Despite its name, this posts to the visitor login path with no body and returns a fresh
     * TokenBean.
     */
    @POST("/api/v1.0.0/visit/login")
    suspend fun signOut(): ResponseData<TokenBean>

    /**
     * Claims a task bonus using the posted fields and returns the bonus details.
     */
    @FormUrlEncoded
    @POST("/api/v1.0.0/task/get_facebook_bonus")
    suspend fun getFbTaskBonus(@FieldMap params: Map<String, Any>): ResponseData<FbTaskBonusBean>

    /**
     * Posts task progress fields and gets back the task's bonus status.
     */
    @FormUrlEncoded
    @POST("/api/v1.0.0/task/facebook_process_data")
    suspend fun faceBookProcessData(@FieldMap params: Map<String, Any>): ResponseData<FbTaskBonusStatusBean>

    /**
     * Posts the purchase fields as a form, and the result payload is untyped.
     */
    @FormUrlEncoded
    @POST("/api/v1.0.0/pay/google")
    suspend fun googlePayV2(@FieldMap params: Map<String, Any>): ResponseData<Any>
}
