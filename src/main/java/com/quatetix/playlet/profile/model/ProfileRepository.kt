/*
 * Exposes profile, payment, history and account calls as suspend functions. Each method passes a
 * lambda that calls one ProfileService endpoint to the inherited request helper, then returns only
 * the data field of what request yields, so callers get the typed payload or null rather than any
 * wrapper. Parameter maps go to the service unchanged. The class declares no state of its own
 * besides the injected service, so its methods need no call order among themselves.
 */
package com.quatetix.playlet.profile.model

import com.quatetix.playlet.common.base.DataRequester
import com.quatetix.playlet.common.model.AdBannerBean
import com.quatetix.playlet.common.model.ChargeProductsV2
import com.quatetix.playlet.common.model.FbTaskBonusBean
import com.quatetix.playlet.common.model.FbTaskBonusStatusBean
import com.quatetix.playlet.common.model.ListAndHistoryBean
import com.quatetix.playlet.common.model.PayResultBean
import com.quatetix.playlet.common.model.PreOrderBean
import com.quatetix.playlet.common.model.ProductSectionBean
import com.quatetix.playlet.common.model.VipExpress
import com.quatetix.playlet.common.model.TokenBean
import com.quatetix.playlet.login.model.bean.UserInfoBean
import com.quatetix.playlet.profile.model.bean.AutoUnlockEpisodes
import com.quatetix.playlet.profile.model.bean.BonusHistories
import com.quatetix.playlet.profile.model.bean.MyListData
import com.quatetix.playlet.profile.model.bean.RefillHistories
import com.quatetix.playlet.profile.model.bean.SalesProduct
import com.quatetix.playlet.profile.model.bean.UnlockHistories
import com.quatetix.playlet.profile.model.service.ProfileService

import javax.inject.Inject

/**
 * The service arrives by constructor injection, and every method here routes its service call
 * through request, inherited from DataRequester.
 */
class ProfileRepository @Inject constructor(private val service: ProfileService) :
    DataRequester() {

    /**
     * The map goes straight to checkPayResult; which keys it needs is decided by the endpoint, not
     * checked here.
     */
    suspend fun fetchPayResult(params: Map<String, Any>): PayResultBean? =
        request { service.checkPayResult(params) }.data

    suspend fun closeAutoUnlock(params: Map<String, Any>): Any? =
        request { service.closeAutoUnlock(params) }.data

    suspend fun createOrder(params: Map<String, Any>): PreOrderBean? =
        request { service.createOrder(params) }.data

    /**
     * The method and endpoint names differ here: this reads from faceBookProcessData, which
     * matters when tracing calls.
     */
    suspend fun getFbTaskBonusStatus(params: Map<String, Any>): FbTaskBonusStatusBean? =
        request { service.faceBookProcessData(params) }.data

    suspend fun getAdBanner(params: Map<String, Any>): AdBannerBean? =
        request { service.getADBanner(params) }.data

    suspend fun getHistoryList(params: Map<String, Any>): List<ListAndHistoryBean>? =
        request { service.getAllHistory(params) }.data

    suspend fun getAutoUnlockEpisodes(params: Map<String, Any>): AutoUnlockEpisodes? =
        request { service.getAutoUnlockSeries(params) }.data

    suspend fun getBonusHistories(params: Map<String, Any>): BonusHistories? =
        request { service.getBonusHistories(params) }.data

    /**
     * The singular getChargeProduct on the service yields ChargeProductsV2, while
     * getProductSection below calls the plural getChargeProducts; the two are easy to mix up.
     */
    suspend fun getChargeProduct(params: Map<String, Any>): ChargeProductsV2? =
        request { service.getChargeProduct(params) }.data

    suspend fun getProductSection(params: Map<String, Any>): ProductSectionBean? =
        request { service.getChargeProducts(params) }.data

    suspend fun getFbTaskBonus(params: Map<String, Any>): FbTaskBonusBean? =
        request { service.getFbTaskBonus(params) }.data

    suspend fun getRefillHistories(params: Map<String, Any>): RefillHistories? =
        request { service.getRefillHistories(params) }.data

    /**
     * This takes no map, so the service call carries no arguments; getUserInfo, getVipExpress,
     * logoutAccount and signOut work the same way.
     */
    suspend fun getSalesProduct(): SalesProduct? =
        request { service.getSalesProduct() }.data

    /**
     * Unlike its neighbours, the argument is named param, which matters only to callers using
     * named arguments.
     */
    suspend fun getUnlockHistories(param: Map<String, Any>): UnlockHistories? =
        request { service.getUnlockHistories(param) }.data

    suspend fun getUserInfo(): UserInfoBean? =
        request { service.userInfo() }.data

    suspend fun getVipExpress(): VipExpress? =
        request { service.getVipExpress() }.data

    /**
     * The payload is typed Any?, so callers get no structured result from this check and can only
     * test it against null.
     */
    suspend fun verifyGooglePay(params: Map<String, Any>): Any? =
        request { service.googlePayV2(params) }.data

    suspend fun logoutAccount(): Any? =
        request { service.logoutAccount() }.data

    suspend fun getMyListData(params: Map<String, Any>): MyListData? =
        request { service.myListData(params) }.data

    suspend fun sendComment(params: Map<String, Any>): Any? =
        request { service.sendComment(params) }.data

    /**
     * This yields a TokenBean, whereas logoutAccount yields Any?; they hit different endpoints,
     * signOut and logoutAccount.
     */
    suspend fun signOut(): TokenBean? =
        request { service.signOut() }.data
}
