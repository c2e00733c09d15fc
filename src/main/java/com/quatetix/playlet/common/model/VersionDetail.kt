package com.quatetix.playlet.common.model

/**
 * 文件描述：版本详细信息实体类
 */
data class VersionDetail(
    var downloadUrl: String,
    val minSupportVersion: String,
    val updateInfo: String,
    var version: String,
    var isForcedUpdate: Boolean
)
