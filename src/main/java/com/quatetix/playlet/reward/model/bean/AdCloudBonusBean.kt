package com.quatetix.playlet.reward.model.bean

//广告任务领取奖励
data class AdCloudBonusBean(
    val coin: Int?,
    val code: String,
    val message: String,
)
