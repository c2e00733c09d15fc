/*
 * Describes one reward process in a list, with coin amounts as strings, progress as finished
 * against total, and its steps as ProcessDetailBean entries.
 */
package com.quatetix.playlet.reward.model.bean

import com.google.gson.annotations.SerializedName

data class ProcessListBean(
    @SerializedName("process_id")
    val processId: Int?,
    val type: Int?,
    val category: String?,
    @SerializedName("total_coin")
    val totalCoin: String?,
    @SerializedName("current_coin")
    val currentCoin: String?,
    val finished: Int,
    val total: Int,
    @SerializedName("show_status")
    val showStatus: Int,
    @SerializedName("watch_seconds")
    var watchSeconds: Int,
    val name: String?,
    val describe: String?,
    val detail: List<ProcessDetailBean>?
)
