/*
 * Declares the user session contract that the interceptors fetch through TheRouter. It covers the
 * stored access token, refresh token and token type, login, VIP and privacy state, and
 * refreshToken. refreshToken takes a ready-built authorization string and its result is used by
 * callers as the new access token.
 */
package com.quatetix.playlet.common.contract

import java.io.IOException

interface IUserinfoService {
    fun getAccessToken(): String
    fun getRefreshToken(): String
    fun getTokenType(): String
    fun getUserId(): Int
    fun isVip(): Boolean
    fun setUserCountry(userCountry: String)
    fun isNewUser(): Boolean
    fun hasAgreedPrivacy(): Boolean
    fun handleFirstLaunch(isFirstLaunch: Boolean = false)
    fun isLoggedIn(): Boolean
    fun isFbLogin(): Boolean
    fun isTokenExpired(): Boolean
    fun logout()
    fun verifyPurchase(productId: String, purchaseToken: String)
    fun refreshUserInfo()
    fun clearUserInfo()
    @Throws(IOException::class)
    fun refreshToken(authorization: String): String

}
