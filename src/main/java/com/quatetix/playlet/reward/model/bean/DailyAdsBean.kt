/*
 * One daily ad task, nested in CheckInBean.dailyAds; only processId maps a renamed JSON key.
 */
package com.quatetix.playlet.reward.model.bean

import com.google.gson.annotations.SerializedName

data class DailyAdsBean(
    @SerializedName("process_id") // 映射JSON字段
    val processId: String,
    val type: Int,
    val coin: Int,
    val name: String,
    val sort: Int,
    val status: Int
)
