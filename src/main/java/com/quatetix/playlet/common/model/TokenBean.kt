/*
 * Holds token fields that Gson maps from snake_case JSON keys, parcelable between Android
 * components.
 */
package com.quatetix.playlet.common.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every field has a default, so a key absent from the JSON leaves expiresIn at 604800 and the
 * strings empty.
 */
@Parcelize
data class TokenBean(
    @SerializedName("access_token")
    var accessToken: String = "",

    @SerializedName("expires_in")       // 有效期
    var expiresIn: Int = 604800,

    @SerializedName("refresh_token")
    var refreshToken: String = "",

    @SerializedName("token_type")
    var tokenType: String = ""
) : Parcelable
