/*
 * Wraps each BrowsingService call for short-drama browsing, liking, collecting, sharing and
 * playback reporting in the request helper inherited from DataRequester. Every method then returns
 * only the nullable data field of that result, so callers never see the response wrapper.
 */
package com.quatetix.playlet.browsing.model

import com.quatetix.playlet.browsing.model.bean.EpisodeBean
import com.quatetix.playlet.browsing.model.service.BrowsingService
import com.quatetix.playlet.common.base.DataRequester
import javax.inject.Inject

/**
 * Apart from what DataRequester brings, the only field is the service, which is supplied through
 * constructor injection.
 */
class BrowsingRepository @Inject constructor(private val service: BrowsingService) : DataRequester() {

    /**
     * 获取短剧剧集列表
     */
    suspend fun getEpisodeList(): List<EpisodeBean>? {
        // This call takes no parameters, while the others pass their maps straight to the service.
        return request { service.browsingList()}.data
    }

    /**
     * 剧集的收藏状态
     */
    suspend fun collect(params: Map<String, Any>): Any? {
        return request { service.collect(params) }.data
    }

    /**
     * 获取剧集的详情
     */
    suspend fun getEpisodeDetail(params: Map<String, Any>): EpisodeBean? {
        return request { service.episodeDetail(params) }.data
    }

    /**
     * 剧集的点赞状态
     */
    suspend fun likeEpisode(params: Map<String, Any>): Any? {
        return request { service.like(params) }.data
    }

    /**
     * 分享
     */
    suspend fun shareEpisode(params: Map<String, Any>): Any? {
        return request { service.share(params) }.data
    }
    /**
     * 上报视频播放错误
     */
    suspend fun reportPlayerError(params: Map<String, Any>): Any? {
        return request { service.uploadPlayerError(params) }.data
    }

    /**
     * 上报视频总时长
     */
    suspend fun reportVideoDuration(params: Map<String, Any>): Any? {
        return request { service.uploadVideoDuration(params) }.data
    }

    /**
     * 上报单次观看时长
     */
    suspend fun reportWatchDuration(params: MutableMap<String, Any>): Any? {
        // This method takes a MutableMap, unlike the other report calls, and passes it to the
        // service as it is.
        return request { service.uploadWatchVideoDuration(params) }.data
    }

}
