/*
 * Carries a reward check result: coin, progress as finished against total, status, plus the last
 * watch and now timestamps with an interval in seconds.
 */
package com.quatetix.playlet.reward.model.bean

import com.google.gson.annotations.SerializedName

data class RewardCheckAds(
    val coin: Int,
    val type: Int,
    @SerializedName("process_id")
    val processId: String,
    val total: Int,
    val name: String,
    val finished: Int,
    @SerializedName("last_watch_timestamp")
    val lastWatchTimeStamp: Long,
    @SerializedName("now_timestamp")
    val nowTimeStamp: Long,
    @SerializedName("interval_second")
    val intervalSecond: Long,
    val status: Int,
)
