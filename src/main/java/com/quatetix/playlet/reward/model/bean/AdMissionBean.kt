/*
 * Holds one ad reward mission decoded from JSON with Gson. Keys written in snake_case are mapped
 * through SerializedName, and the remaining keys are matched by property name. Every property is
 * nullable, so callers must handle absent values.
 */
package com.quatetix.playlet.reward.model.bean

import com.google.gson.annotations.SerializedName

/**
 * Only watchSeconds is a var, so it can change after decoding. Gson usually builds such a class
 * without calling its constructor, so the declared defaults may not apply when a key is missing.
 */
data class AdMissionBean(
    @SerializedName("process_id")
    val processId: String?,
    val type: Int?,
    val category: String?,
    @SerializedName("h5_url")
    val h5Url: String?,
    @SerializedName("h5_key")
    val h5Key: String?,
    @SerializedName("h5_channel")
    val h5Channel: String?,
    val name: String?,
    @SerializedName("name_en")
    val nameEn: String?,
    val coin: String?,
    val language:String?,
    @SerializedName("country_code")
    val countryCode: String?,
    @SerializedName("total_bonus")
    val totalBonus: String?,
    val status: Int? = 1,
    @SerializedName("total_coin")
    val totalCoin: String?,
    @SerializedName("current_coin")
    val currentCoin: String?,
    val finished: Int? = 0,
    val total: Int?,
    @SerializedName("show_status")
    val showStatus: Int?,
    @SerializedName("watch_seconds")
    var watchSeconds: Int?,
    val describe: String?,
    @SerializedName("today_finished")
    val todayFinished: Int?,
    val detail: List<ProcessDetailBean>?,

    @SerializedName("interval_second")
    val intervalSeconds: Int?=0,
    @SerializedName("last_watch_timestamp")
    val lastWatchTimeStamp: Long?=0,
    @SerializedName("now_timestamp")
    val nowTimeStamp: Long?=0,
)
