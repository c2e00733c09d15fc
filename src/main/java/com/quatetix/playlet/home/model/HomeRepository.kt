/*
 * Exposes the home, ranking, search-record and comment calls of HomeService as suspend functions.
 * Each method hands one service call to the inherited request as a lambda and returns only the
 * data field of what request gives back. No method here catches errors itself, so any failure
 * handling rests with request and the caller.
 */
package com.quatetix.playlet.home.model

import com.quatetix.playlet.common.base.DataRequester
import com.quatetix.playlet.home.model.service.HomeService
import javax.inject.Inject
import okhttp3.RequestBody

class HomeRepository @Inject constructor(
    private val service: HomeService
) : DataRequester() {

    suspend fun addSearchRecord(
        parameters: Map<String, Any>
    ) = request { service.addSearchRecord(parameters) }.data

    /**
     * Unlike its neighbours, this takes a prebuilt okhttp3 RequestBody rather than a parameter
     * map, so the caller must encode the body before calling.
     */
    suspend fun deleteSearchRecord(
        parameters: RequestBody
    ) = request { service.deleteSearchRecord(parameters) }.data

    suspend fun getLatestWatchRecord(
        parameters: Map<String, Any>
    ) = request { service.getLatestWatchRecord(parameters) }.data

    suspend fun fetchRankDetail(
        parameters: Map<String, Any>
    ) = request { service.getPosDetailData(parameters) }.data

    /**
     * Calls the same service method, getPosDetailData, with the same parameters as
     * fetchRankDetail, so both return the same kind of result.
     */
    suspend fun fetchRankDetailSecond(
        parameters: Map<String, Any>
    ) = request { service.getPosDetailData(parameters) }.data

    /**
     * Takes no parameters, as does getHomeSections; both call the service without arguments.
     */
    suspend fun getSalesStatus() = request { service.getSalesStatus() }.data

    suspend fun getHomeSections() = request { service.homeData() }.data

    suspend fun getHomeTab(
        parameters: Map<String, Any>
    ) = request { service.homeTabData(parameters) }.data

    suspend fun getSearchHistory(
        parameters: Map<String, Any>
    ) = request { service.querySearchRecord(parameters) }.data

    suspend fun searchPopular(
        parameters: Map<String, Any>
    ) = request { service.search(parameters) }.data

    suspend fun getSearchTerms(
        parameters: Map<String, Any>
    ) = request { service.getSearchTerms(parameters) }.data

    suspend fun sendComment(
        parameters: Map<String, Any>
    ) = request { service.sendComment(parameters) }.data
}
