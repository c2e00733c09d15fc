/*
 * Gives reward screens one suspend entry point per reward, check-in, task and account endpoint of
 * RewardService. Each method runs its service call through the inherited request helper and
 * returns only the data of the wrapper it yields, so callers get a nullable payload rather than
 * the wrapper. The methods share no state besides the injected service and can be called in any
 * order from a coroutine.
 */
package com.quatetix.playlet.reward.model

import com.quatetix.playlet.common.base.DataRequester
import com.quatetix.playlet.common.model.FbTaskBonusBean
import com.quatetix.playlet.common.model.ProductTipBean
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
import com.quatetix.playlet.reward.model.service.RewardService

import javax.inject.Inject

/**
 * The service arrives through the injected constructor, and request and its data result come from
 * DataRequester.
 */
class RewardRepository @Inject constructor(private val service: RewardService) : DataRequester() {
    suspend fun getCheckInProcess(): List<DailySignBean>? = request { service.getCheckInProcess() }.data
    suspend fun getSignMissions(): List<SignMissionBean>? = request { service.getSignMissions() }.data
    /**
     * The method takes no arguments, so the service call alone decides which day is checked in.
     */
    suspend fun checkIn(): CheckInBean? = request { service.checkIn() }.data

    suspend fun getAdProcessList(): List<AdMissionBean>? = request { service.getAdProcessList() }.data
    suspend fun getNotificationBonus(params: HashMap<String, Any>): NotificationBonusBean? =
        request { service.getNotificationBonus(params) }.data

    /**
     * The three methods typed Any? hand back the payload untyped, so callers that only care about
     * success can ignore it.
     */
    suspend fun sendCode(params: HashMap<String, Any>): Any? = request { service.sendCode(params) }.data
    suspend fun bindEmail(params: HashMap<String, Any>): Any? = request { service.bindEmail(params) }.data
    suspend fun sendComment(params: Map<String, Any>): Any? = request { service.sendComment(params) }.data

    suspend fun uploadFollowStatus(params: HashMap<String, Any>): Any? =
        request { service.uploadFollowStatus(params) }.data

    /**
     * Delegates to h5TaskAction and returns a TaskCodeBean, unlike the bonus methods that return
     * SignResultBean.
     */
    suspend fun taskAction(params: HashMap<String, Any>): TaskCodeBean? =
        request { service.h5TaskAction(params) }.data

    suspend fun getProductStatus(): ProductStatusBean? = request { service.getProductStatus() }.data
    suspend fun getProductTipInfo(): ProductTipBean? = request { service.getProductTipInfo() }.data
    /**
     * Reads the service's getProcessList endpoint even though the method is named for drama
     * progress.
     */
    suspend fun getDramaProcess(): DramaProcessBean? = request { service.getProcessList() }.data
    suspend fun getBonus(params: HashMap<String, Any>): SignResultBean? = request { service.getBonus(params) }.data
    /**
     * Takes a plain Map, while getBonus requires a HashMap, yet both return SignResultBean.
     */
    suspend fun getExtraBonus(params: Map<String, Any>): SignResultBean? =
        request { service.getExtraBonus(params) }.data

    suspend fun getAdCloudBonus(): AdCloudBonusBean? = request { service.getAdCloudBonus() }.data
    suspend fun getWatchDramaBonus(params: HashMap<String, Any>): DramaBonusBean? =
        request { service.getWatchDramaBonus(params) }.data

    /**
     * Returns the same ProductTipBean type as getProductTipInfo, but from a separate endpoint.
     */
    suspend fun getWheelLinkStatus(): ProductTipBean? = request { service.getWheelLinkStatus() }.data

    suspend fun getFbTaskBonus(params: Map<String, Any>): FbTaskBonusBean? =
        request { service.getFbTaskBonus(params) }.data

    suspend fun getUserInfo(): UserInfoBean? = request { service.getUserInfo() }.data
    suspend fun getWatchAdProcess(): List<ADProcessBean>? = request { service.getWatchAdProcess() }.data
    /**
     * Sends no parameters, so nothing here names which ad entry from getWatchAdProcess is being
     * completed.
     */
    suspend fun completeWatchAd(): SignResultBean? = request { service.completeWatchAd() }.data
}
