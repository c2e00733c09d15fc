/*
 * Holds one step of a reward process as Gson decodes it, with its day records and coin totals.
 */
package com.quatetix.playlet.reward.model.bean

import com.google.gson.annotations.SerializedName

data class ProcessDetailBean(
    val type: Int,
    val coin: Int? = 0,
    val name: String?,
    val seconds: Int?,
    val status: Int,
    val records: List<RecordsDetailBean>?,
    @SerializedName("total_days")
    val todayDays: Int? = 30,
    @SerializedName("total_coin")
    val totalCoin: Int?,
)
