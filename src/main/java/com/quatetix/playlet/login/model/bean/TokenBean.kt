/*
 * Carries an access token, refresh token, token type and expiry, mapped from snake_case JSON keys
 * and Parcelable for passing between Android components.
 */
package com.quatetix.playlet.login.model.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every field has a default, so a no-argument constructor exists.
 */
@Parcelize
data class TokenBean constructor(
    @SerializedName("access_token")
    var accessToken: String = "",
    @SerializedName("expires_in")
    var expiresIn: Int = 604800,
    @SerializedName("refresh_token")
    var refreshToken: String = "",
    @SerializedName("token_type")
    var tokenType: String = ""
) : Parcelable
