/*
 * Gson model pairing a coin amount with an integer status code.
 */
package com.quatetix.playlet.common.model

import com.google.gson.annotations.SerializedName

data class FbTaskBonusStatusBean(
    val coin: Int? = 0,
    @SerializedName("facebook_login_guide_status")
    val status: Int? = 0
)
