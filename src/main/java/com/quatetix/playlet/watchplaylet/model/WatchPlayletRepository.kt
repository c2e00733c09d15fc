/*
 * Connects the episode-playback screens to the WatchPlayletService network API. Each suspend
 * method forwards its arguments unchanged to one service call, runs that call inside the request
 * block inherited from DataRequester, and returns only the data field of the result. The injected
 * service is the only state, so the methods have no required call order. Parameter maps are passed
 * by reference, so the service receives the caller's own map object.
 */
package com.quatetix.playlet.watchplaylet.model

import com.quatetix.playlet.common.base.DataRequester
import com.quatetix.playlet.common.model.ChargeProductsV2
import com.quatetix.playlet.common.model.FbTaskBonusBean
import com.quatetix.playlet.common.model.FbTaskBonusStatusBean
import com.quatetix.playlet.common.model.PayResultBean
import com.quatetix.playlet.common.model.PreOrderBean
import com.quatetix.playlet.common.model.ProductSectionBean
import com.quatetix.playlet.login.model.bean.UserInfoBean
import com.quatetix.playlet.watchplaylet.model.bean.EpisodeDetailBean
import com.quatetix.playlet.watchplaylet.model.bean.EpisodeItemBean
import com.quatetix.playlet.watchplaylet.model.bean.NextEpisodeBean
import com.quatetix.playlet.watchplaylet.model.bean.RecommendEpisodeBean
import com.quatetix.playlet.watchplaylet.model.service.WatchPlayletService

import javax.inject.Inject

/**
 * 剧集播放相关仓库层。
 * 剧集列表、剧集详情、解锁、订阅、上报、支付等接口均在此处封装。
 */
class WatchPlayletRepository @Inject constructor(
    private val service: WatchPlayletService
) : DataRequester() {

    /** 剧集列表 */
    suspend fun getEpisodeList(bookId: Int): List<EpisodeItemBean>? {
        // Every method follows this shape: the caller gets only .data, which comes back as null
        // when the response holds none.
        return request {
            service.episodeList(bookId)
        }.data
    }

    /** 剧集详情 */
    suspend fun getEpisodeDetail(params: Map<String, Any>): EpisodeDetailBean? {
        return request {
            service.episodeDetail(params)
        }.data
    }

    /** 视频播放时长上报 */
    suspend fun uploadVideoDuration(params: Map<String, Any>): Any? {
        // Typed as Any? because no body type is declared for this report, so callers get whatever
        // data the response holds, or null.
        return request{
            service.uploadVideoDuration(params)
        }.data
    }

    /** 视频播放错误上报 */
    suspend fun uploadPlayerError(params: Map<String, Any>): Any? {
        return request {
            service.uploadPlayerError(params)
        }.data
    }

    /** 观看视频时长上报 */
    suspend fun uploadWatchVideoDuration(params: MutableMap<String, Any>): Any? {
        // Unlike uploadVideoDuration, this takes a MutableMap, and that same map object is handed
        // to the service.
        return request{
            service.uploadWatchVideoDuration(params)
        }.data
    }

    /** 喜欢/取消喜欢 */
    suspend fun like(params: Map<String, Any>): Any? {
        return request {
            service.like(params)
        }.data
    }

    /** 收藏/取消收藏 */
    suspend fun collect(params: Map<String, Any>): Any? {
        return request {
            service.collect(params)
        }.data
    }

    /** 看广告解锁剧集 */
    suspend fun unlockEpisodeByAd(params: Map<String, Any>): EpisodeDetailBean? {
        // An ad unlock returns the same EpisodeDetailBean type as getEpisodeDetail, so the result
        // describes the episode in the same shape as a detail fetch.
        return request{
            service.adUnlock(params)
        }.data
    }

    /** 订阅剧集 */
    suspend fun subscribeEpisode(bookId: Int, chapterId: Int, isChecked: Int): EpisodeDetailBean? {
        // Unlike the map-based calls, the book id, chapter id and isChecked flag go to the service
        // as separate Int arguments, passed on unchanged.
        return request{
            service.subscribeEpisode(bookId, chapterId, isChecked)
        }.data
    }

    /** 切换自动解锁 */
    suspend fun switchAutoUnlock(params: Map<String, Any>): Any? {
        return request {
            service.switchAutoUnlock(params)
        }.data
    }

    /** 事件上报 */
    suspend fun reportEvent(params: Map<String, Any>): Any? {
        return request {
            service.reportEvent(params)
        }.data
    }

    /** 用户信息 */
    suspend fun getUserInfo(): UserInfoBean? {
        // Takes no parameters, and null comes back when the response carries no user data.
        return request { service.getUserInfo() }.data
    }

    /** 充值相关 */
    suspend fun getChargeProduct(params: Map<String, Any>): ChargeProductsV2? {
        return request { service.getChargeProduct(params) }.data
    }

    /**
     * Separate from getChargeProduct, which returns ChargeProductsV2; this call returns the
     * product sections as a ProductSectionBean.
     */
    suspend fun getChargeProducts(params: MutableMap<String, Any>): ProductSectionBean? {
        return request { service.getChargeProducts(params) }.data
    }

    /**
     * Returns the task status bean, while getFbTaskBonus below returns the bonus bean; both
     * forward a caller-owned mutable map.
     */
    suspend fun faceBookProcessData(params: MutableMap<String, Any>): FbTaskBonusStatusBean? {
        return request {
            service.faceBookProcessData(params)
        }.data
    }

    suspend fun getFbTaskBonus(params: MutableMap<String, Any>): FbTaskBonusBean? {
        return request {
            service.getFbTaskBonus(params)
        }.data
    }

    /** 获取下一个推荐剧集信息 */
    suspend fun getNextRecommendEpisode(params: Map<String, Any>): NextEpisodeBean? {
        return request { service.nextRecommendEpisode(params) }.data
    }

    /**
     * Returns a RecommendEpisodeBean, while getNextRecommendEpisode above returns a single
     * NextEpisodeBean.
     */
    suspend fun getRecommendEpisodes(params: Map<String, Any>): RecommendEpisodeBean? {
        return request { service.recommendEpisodes(params) }.data
    }

    suspend fun googlePay(params: Map<String, Any>): Any? {
        return request { service.googlePay(params) }.data
    }

    /**
     * createOrder yields a PreOrderBean and checkPayResult a PayResultBean, while googlePay's data
     * stays untyped as Any?.
     */
    suspend fun createOrder(params: MutableMap<String, Any>): PreOrderBean? {
        return request { service.createOrder(params) }.data
    }

    suspend fun checkPayResult(params: MutableMap<String, Any>): PayResultBean? {
        return request { service.checkPayResult(params) }.data
    }

    /**
     * Like the like, collect and report calls, share returns untyped data.
     */
    suspend fun share(params: Map<String, Any>): Any? {
        return request { service.share(params) }.data
    }
}
