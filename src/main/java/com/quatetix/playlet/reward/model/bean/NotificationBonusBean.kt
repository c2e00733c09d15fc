/*
 * Holds a Gson-parsed notification bonus reply, including available_days and the extra reward id
 * and coin.
 */
package com.quatetix.playlet.reward.model.bean

import com.google.gson.annotations.SerializedName

/**
 * The "0" and 0 defaults apply when the bean is built through its Kotlin constructor.
 */
data class NotificationBonusBean(
    val status: Boolean?,
    val coin: Int?,
    @SerializedName("available_days")
    val availableDay : Int?,
    @SerializedName("extra_process_id")
    val extraProcessId: String? = "0",
    @SerializedName("extra_coin")
    val extraCoin: Int? = 0

)
