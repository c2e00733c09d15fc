/*
 * Check-in result parsed by Gson; both nested ad results are nullable, so either may be absent
 * alongside status, coin and day.
 */
package com.quatetix.playlet.reward.model.bean

import com.google.gson.annotations.SerializedName

data class CheckInBean(
    val status: Boolean,
    val coin: Int,
    val day: Int,
    @SerializedName("daily_ads_check_res") // 映射JSON字段
    val dailyAds: DailyAdsBean?,

    @SerializedName("daily_check_in_ads_motivate_res") // 映射JSON字段
    val rewardCheckAds: RewardCheckAds?,
)
