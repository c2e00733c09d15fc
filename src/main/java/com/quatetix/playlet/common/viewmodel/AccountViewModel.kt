/*
 * Account, wheel-draw, payment, order and comment calls are exposed as suspend functions. Each
 * function passes one call on the injected BaseLoginService to the inherited request helper and
 * returns the data field of its result. Params maps are forwarded unchanged, and no state is kept
 * between calls.
 */
package com.quatetix.playlet.common.viewmodel

import com.quatetix.playlet.common.base.DataRequester
import com.quatetix.playlet.common.model.PreOrderBean
import com.quatetix.playlet.common.model.TokenBean
import com.quatetix.playlet.common.service.BaseLoginService
import javax.inject.Inject

/**
 * The login service comes in through constructor injection, and all nine methods share this one
 * instance.
 */
class AccountViewModel @Inject constructor(
    private val loginService: BaseLoginService
) : DataRequester() {
    suspend fun googleLogin(params: Map<String, Any>): TokenBean? {
        return request{ loginService.googleLogin(params) }.data
    }

    suspend fun facebookLogin(params: Map<String, Any>): TokenBean? {
        return request{ loginService.facebookLogin(params) }.data
    }

    suspend fun signOut(): TokenBean? {
        return request{ loginService.signOut() }.data
    }

    suspend fun logoutAccount(): Any? {
        return request{ loginService.logoutAccount() }.data
    }

    suspend fun wheelDrawCallback(params: Map<String, Any>): Any? {
        return request{ loginService.wheelDrawCallback(params) }.data
    }

    suspend fun addWheelDrawCount(): Any? {
        return request{ loginService.addWheelDrawCount() }.data
    }

    suspend fun googlePayV2(params: Map<String, Any>): Any? {
        return request{ loginService.googlePayV2(params) }.data
    }

    /**
     * Unlike the payment and wheel calls, this result is typed as PreOrderBean rather than Any, so
     * callers can read order fields without casting.
     */
    suspend fun createOrder(params: Map<String,Any>): PreOrderBean? {
        return request{ loginService.createOrder(params) }.data
    }

    suspend fun sendComment(params: Map<String, Any>): Any? {
        return request{ loginService.sendComment(params) }.data
    }

}
