package com.quatetix.playlet.common.model

/**
 * 文件描述：版本下载
 */
data class VersionBean(
    val code: Int,
    val data: VersionDetail,
    val msg: String
)
