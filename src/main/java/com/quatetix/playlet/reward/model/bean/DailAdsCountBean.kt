/*
 * Carries daily ad task progress as immutable total and finished counts.
 */
package com.quatetix.playlet.reward.model.bean

data class DailAdsCountBean(
    val total: Int,//总共多少个任务
    val finished: Int,//已经完成了多少个任务
)
