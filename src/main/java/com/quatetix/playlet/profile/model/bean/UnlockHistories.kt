package com.quatetix.playlet.profile.model.bean

/**
 * 章节解锁记录
 */
data class UnlockHistories(
    val data: List<UnlockHistory>?,
    val total: Int
)
