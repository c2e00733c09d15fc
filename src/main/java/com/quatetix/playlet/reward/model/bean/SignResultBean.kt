/*
 * Carries a sign result as a Gson-mapped record. Snake_case keys such as extra_coin,
 * interval_second and the two timestamps map onto camelCase fields, while status, type, category,
 * processId and extraProcessId stay mutable.
 */
package com.quatetix.playlet.reward.model.bean

import com.google.gson.annotations.SerializedName

/**
 * Only status lacks a default; type defaults to -1.
 */
data class SignResultBean(
    var status: Boolean,
    val coin: Int = 0,
    var type: Int = -1,
    val day: String = "",
    var category: String? = "",
    var processId: String? = "",
    val order: String? = "0",
    @SerializedName("extra_process_id")
    var extraProcessId: String? = "0",
    @SerializedName("extra_coin")
    val extraCoin: Int? = 0,
    @SerializedName("interval_second")
    val intervalSeconds: Int? = 0,
    @SerializedName("last_watch_timestamp")
    val lastWatchTimeStamp: Long? = 0L,
    @SerializedName("now_timestamp")
    val nowTimeStamp: Long? = 0L,
    @SerializedName("next_coin")
    val nextCoin: Int? = 0,
    val finished: Int? = 0,
    val total: Int? = 0,
)
