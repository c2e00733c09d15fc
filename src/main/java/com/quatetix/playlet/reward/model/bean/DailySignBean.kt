/*
 * Per-day sign-in entry with defaults for every field; only isToday and isNextDay are mutable, so
 * callers can set them after construction.
 */
package com.quatetix.playlet.reward.model.bean

import com.google.gson.annotations.SerializedName

data class DailySignBean(
    @SerializedName("sub_type") // 映射JSON字段
    val subType: String = "",
    val coin: Int = 0,
    val data: String = "",
    val isCheckIn: Boolean = false,
    var isToday: Boolean = false,
    var isNextDay: Boolean = false,
    val endTimestamp: Long = 0,
    val nowTimestamp: Long = 0
)
