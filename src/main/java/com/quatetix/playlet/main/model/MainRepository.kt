/*
 * Exposes the MainService endpoints as suspend functions and holds no state between calls. Each
 * function hands a lambda calling one service method to the inherited request, then returns that
 * result's nullable data field, so callers must run in a coroutine and handle null.
 */
package com.quatetix.playlet.main.model

import com.quatetix.playlet.common.base.DataRequester
import com.quatetix.playlet.common.model.AdBannerBean
import com.quatetix.playlet.common.model.AdSetBean
import com.quatetix.playlet.common.model.CheckUpdateBean
import com.quatetix.playlet.common.model.LinkDataBean
import com.quatetix.playlet.common.model.RechargeBeanV2
import com.quatetix.playlet.home.model.bean.RecommendEpisodeBean
import com.quatetix.playlet.main.model.bean.ConfigBean
import com.quatetix.playlet.main.model.service.MainService
import javax.inject.Inject

/**
 * @ClassName MainRepository
 */
class MainRepository  @Inject constructor(
    private val service: MainService
) :DataRequester(){

    // Each service call goes through the base class request wrapper.
    suspend fun getConfig(params: HashMap<String, Any>): ConfigBean? {
        // The params map is forwarded unchanged; a null return reflects a null data field in what
        // request yields.
        return  request { service.getConfigInfo(params) }.data
    }

    suspend fun getAdSet(): AdSetBean?{
        return request { service.getAdSet() }.data
    }

    suspend fun bindUserLink(params: HashMap<String, Any>): LinkDataBean?{
        return request { service.bindUserLinkId(params) }.data
    }

    suspend fun checkUpdate(): CheckUpdateBean?{
        return request { service.checkUpdate() }.data
    }

    suspend fun getOpenScreen(params: Map<String, Any>):AdBannerBean?{
        return request { service.getOpenScreen(params) }.data
    }
    /**
     * Backed by the service's userDiscount endpoint, despite the recharge-style name and return
     * type.
     */
    suspend fun getFreeRecharge() :RechargeBeanV2?{
        return request { service.userDiscount() }.data
    }

    /**
     * Returns Boolean?, so callers must treat null separately from false.
     */
    suspend fun myListAdd (params :Map<String, Any>) :Boolean?{
        return request { service.myListAdd(params) }.data
    }
    suspend fun recommendEpisodes (params :Map<String, Any>) :RecommendEpisodeBean?{
        return request { service.recommendEpisodes(params) }.data
    }

    /**
     * The result is untyped, so callers cannot rely on any particular response shape.
     */
    suspend fun reportEvent (params :Map<String, Any>) :Any?{
     return request { service.reportEvent(params) }.data
    }

    suspend fun uploadFcmToken (params: Map<String, Any>) :Any?{
        return request { service.uploadFcmToken(params) }.data
    }

    suspend fun uploadPushClickEvent (params: Map<String, Any>) :Any?{
        return request { service.uploadPushClickEvent(params) }.data
    }

}
