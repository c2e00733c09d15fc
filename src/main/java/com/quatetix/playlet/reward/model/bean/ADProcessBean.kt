/*
 * Holds one ad-watching task's progress and settings as parsed from JSON, with annotated fields
 * mapped from snake_case keys such as total_bonus and watch_second.
 */
package com.quatetix.playlet.reward.model.bean

import com.google.gson.annotations.SerializedName

/**
 * Fields declared var (finished, coin, lastWatchTimestamp, nowTimestamp, enabled, status) can be
 * changed in place after parsing, while the rest stay fixed; coin and totalBonus are strings, but
 * averageBonus is an integer.
 */
data class ADProcessBean(
    val averageBonus: Int = 0,
    var finished: Int = 0,
    val total: Int = 0,
    //金币数量
    var coin: String?,
    //观看完成时间戳
    //广告池：任务开始时间
    var lastWatchTimestamp: Long = 0,
    var nowTimestamp: Long = 0L,
    //广告间隔
    val intervalSecond: Long = 0L,
    @SerializedName("isEnabled") var enabled: Boolean = false,
    //广告池金币
    @SerializedName("total_bonus") val totalBonus: String?,
    val category: String?,
    @SerializedName("process_id") val processId: String?,
    //观看时长
    @SerializedName("watch_second") val watchSecond: Int = 0,
    val name: String?,
    val describe: String?,
    @SerializedName("h5_url") val h5Url: String?,
    @SerializedName("h5_key") val h5Key: String?,
    @SerializedName("h5_channel") val h5Channel: String?,
    var status: Int?,
    //国家码
    @SerializedName("country_code") val countryCode: String,
    //语言
    val language: String,
    @SerializedName("jump_url") val h5JumpUrl: String?,
    @SerializedName("task_id") val taskId: String?,
    @SerializedName("name_en") val typeName: String?,
    val type: Int,
)
