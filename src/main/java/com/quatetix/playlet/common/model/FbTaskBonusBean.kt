/*
 * Holds a coin bonus result for Gson, with its snake_case JSON keys mapped to camelCase
 * properties.
 */
package com.quatetix.playlet.common.model

import com.google.gson.annotations.SerializedName

data class FbTaskBonusBean(
    val coin: Int? = 0,
    val status: Boolean? = false,
    @SerializedName("extra_process_id")
    val extraProcessId: String? = "0",
    @SerializedName("extra_coin")
    val extraCoin: Int? = 0,
)
