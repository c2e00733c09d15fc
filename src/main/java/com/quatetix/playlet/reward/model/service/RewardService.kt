/*
 * Declares the Retrofit endpoints for the reward screens: check-in, several bonus claims, mission
 * and progress lists, email code and binding, follow and star actions, user info, and payment
 * product status. Every method is a suspend call whose reply is deserialized into ResponseData
 * wrapping the bean type the caller expects. Form-encoded methods send each entry of the passed
 * map as a form field. The other methods send no parameters at all. Paths begin with a slash, so
 * Retrofit resolves them against the host root of the base URL and drops any path the base URL
 * carries.
 */
package com.quatetix.playlet.reward.model.service

import com.quatetix.playlet.common.model.FbTaskBonusBean
import com.quatetix.playlet.common.model.ProductTipBean
import com.quatetix.playlet.common.model.ResponseData
import com.quatetix.playlet.login.model.bean.UserInfoBean
import com.quatetix.playlet.reward.model.bean.ADProcessBean
import com.quatetix.playlet.reward.model.bean.AdCloudBonusBean
import com.quatetix.playlet.reward.model.bean.AdMissionBean
import com.quatetix.playlet.reward.model.bean.CheckInBean
import com.quatetix.playlet.reward.model.bean.DailySignBean
import com.quatetix.playlet.reward.model.bean.DramaBonusBean
import com.quatetix.playlet.reward.model.bean.DramaProcessBean
import com.quatetix.playlet.reward.model.bean.NotificationBonusBean
import com.quatetix.playlet.reward.model.bean.ProductStatusBean
import com.quatetix.playlet.reward.model.bean.SignMissionBean
import com.quatetix.playlet.reward.model.bean.SignResultBean
import com.quatetix.playlet.reward.model.bean.TaskCodeBean

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * Callers get an implementation from a Retrofit instance. A suspend method that returns a body
 * type throws HttpException on a non-2xx response, so callers must handle failures around each
 * call.
 */
interface RewardService {


    @POST("/api/v1.0.0/task/check_in")
    suspend fun checkIn(): ResponseData<CheckInBean>


    @FormUrlEncoded
    @POST("/api/v1.0.0/task/get_bonus")
    suspend fun getBonus(
        @FieldMap params: MutableMap<String, Any>
    ): ResponseData<SignResultBean>

    @FormUrlEncoded
    @POST("/api/v1.0.0/task/get_extra_bonus")
    suspend fun getExtraBonus(
        @FieldMap params: @JvmSuppressWildcards Map<String, Any>
    ): ResponseData<SignResultBean>


    /**
     * This POST has no fields and returns the same SignResultBean shape as the two get_bonus calls
     * above.
     */
    @POST("/api/v1.0.0/task/watch_ads")
    suspend fun completeWatchAd(): ResponseData<SignResultBean>


    /**
     * process_list_v5 returns a list of AdMissionBean. process_list_v4 further down returns a
     * single DramaProcessBean. They are separate endpoints and are not interchangeable.
     */
    @GET("/api/v1.0.0/task/process_list_v5")
    suspend fun getAdProcessList(): ResponseData<List<AdMissionBean>>

    @GET("/api/v1.0.0/wheel/wheel_link")
    suspend fun getWheelLinkStatus(): ResponseData<ProductTipBean>

    @FormUrlEncoded
    @POST("/api/v1.0.0/task/get_watch_video_bonus")
    suspend fun getWatchDramaBonus(
        @FieldMap params: @JvmSuppressWildcards Map<String, Any>
    ): ResponseData<DramaBonusBean>

    @GET("/api/v1.0.0/task/ad_cloud/get_bonus")
    suspend fun getAdCloudBonus(): ResponseData<AdCloudBonusBean>


    /**
     * sendCode and bindEmail leave the payload untyped as Any, so callers can rely only on the
     * ResponseData wrapper.
     */
    @FormUrlEncoded
    @POST("/api/v1.0.0/email/send")
    suspend fun sendCode(
        @FieldMap params: @JvmSuppressWildcards Map<String, Any>
    ): ResponseData<Any>

    @FormUrlEncoded
    @POST("/api/v1.0.0/email/validate")
    suspend fun bindEmail(
        @FieldMap params: @JvmSuppressWildcards Map<String, Any>
    ): ResponseData<Any>

    @FormUrlEncoded
    @POST("/api/v1.0.0/task/follow/upd")
    suspend fun uploadFollowStatus(
        @FieldMap params: MutableMap<String, Any>
    ): ResponseData<Any>

    @GET("/api/v1.0.0/task/process_list_v4")
    suspend fun getProcessList(): ResponseData<DramaProcessBean>

    @GET("/api/v1.0.0/task/mission_list")
    suspend fun getSignMissions(): ResponseData<List<SignMissionBean>>

    @GET("/api/v1.0.0/task/checkin_process")
    suspend fun getCheckInProcess(): ResponseData<List<DailySignBean>>

    @GET("/api/v1.0.0/task/ads_process_list")
    suspend fun getWatchAdProcess(): ResponseData<List<ADProcessBean>>

    @GET("/api/v1.0.0/user_info")
    suspend fun getUserInfo(): ResponseData<UserInfoBean>


    @FormUrlEncoded
    @POST("/api/v1.0.0/action/star")
    suspend fun sendComment(
        @FieldMap params: @JvmSuppressWildcards Map<String, Any>
    ): ResponseData<Any>


    @FormUrlEncoded
    @POST("/api/v1.0.0/task/get_notification_bonus")
    suspend fun getNotificationBonus(
        @FieldMap params: MutableMap<String, Any>
    ): ResponseData<NotificationBonusBean>

    @FormUrlEncoded
    @POST("/api/v1.0.0/task/get_facebook_bonus")
    suspend fun getFbTaskBonus(
        @FieldMap params: @JvmSuppressWildcards Map<String, Any>
    ): ResponseData<FbTaskBonusBean>

    @FormUrlEncoded
    @POST("/api/v1.0.0/task/star_favor/action")
    suspend fun h5TaskAction(
        @FieldMap params: @JvmSuppressWildcards Map<String, Any>
    ): ResponseData<TaskCodeBean>


    /**
     * Both payment queries are POST requests with no fields.
     */
    @POST("/api/v1.0.0/pay/an_status")
    suspend fun getProductStatus(): ResponseData<ProductStatusBean>

    @POST("/api/v1.0.0/payTemplate/an_activity_set")
    suspend fun getProductTipInfo(): ResponseData<ProductTipBean>

}
