/*
 * Holds a Gson-parsed drama bonus reply, with the extra reward id and coin read from snake_case
 * JSON keys.
 */
package com.quatetix.playlet.reward.model.bean

import com.google.gson.annotations.SerializedName

data class DramaBonusBean(

    val status: Boolean?,
    val coin: Int?,
    @SerializedName("extra_process_id")
    val extraProcessId: String? = "0",
    @SerializedName("extra_coin")
    val extraCoin: Int? = 0

)
