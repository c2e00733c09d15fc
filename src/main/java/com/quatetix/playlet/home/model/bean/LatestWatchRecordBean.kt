package com.quatetix.playlet.home.model.bean

/**
 * @desc: 最新观看记录
 */
data class LatestWatchRecordBean (
    val data: RecordBean?
)
