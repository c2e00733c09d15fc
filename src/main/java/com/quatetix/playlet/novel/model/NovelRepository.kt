/*
 * Exposes novel operations as suspend functions, each passing its arguments unchanged to one
 * NovelService call inside the inherited request wrapper and returning that result's data field.
 */
package com.quatetix.playlet.novel.model

import com.quatetix.playlet.common.base.DataRequester
import com.quatetix.playlet.novel.model.service.NovelService
import javax.inject.Inject

/**
 * The service comes from the constructor via injection, so every method below uses whichever
 * NovelService the caller supplies.
 */
class NovelRepository @Inject constructor(private val novelService: NovelService) : DataRequester() {

    suspend fun collect(map: Map<String, Any?>) = request { novelService.collect(map) }.data

    /**
     * Calls the service's createOrder, not a pre-order method; the map is forwarded as given.
     */
    suspend fun createPreOrder(map: Map<String, Any?>) =
        request { novelService.createOrder(map) }.data

    suspend fun getVipExpress() =
        request { novelService.getVipExpress() }.data

    /**
     * Routes to googlePayV2, the only payment call in this repository.
     */
    suspend fun payByGooglePay(map: Map<String, Any?>) =
        request { novelService.googlePayV2(map) }.data

    suspend fun getMyListData(map: Map<String, Any?>) =
        request { novelService.myListData(map) }.data

    suspend fun deleteMyList(map: Map<String, Any?>) =
        request { novelService.myListDelete(map) }.data

    /**
     * Takes no arguments, like getVipExpress, so nothing from the caller shapes this request.
     */
    suspend fun getNovelSections() =
        request { novelService.novelData() }.data

    suspend fun getNovelDetail(map: Map<String, Any?>) =
        request { novelService.novelDetail(map) }.data

    suspend fun unlockNovel(map: Map<String, Any?>) =
        request { novelService.unlockNovel(map) }.data

    suspend fun uploadNovelDuration(map:Map<String, Any?>) =
        request { novelService.uploadNovelDuration(map) }.data
}
