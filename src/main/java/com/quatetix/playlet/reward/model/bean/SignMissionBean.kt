/*
 * Gson maps the JSON keys process_id, follow_url and name_en onto the camelCase properties of this
 * mission record.
 */
package com.quatetix.playlet.reward.model.bean

import com.google.gson.annotations.SerializedName

/**
 * Only status is mutable, defaulting to 1.
 */
data class SignMissionBean(
    @SerializedName("process_id")
    val processId: String = "",
    val type: Int = 0,
    val coin: Int = 0,
    var status: Int = 1,
    val name: String = "",
    @SerializedName("follow_url")
    val followUrl: String? = "",
    val category: String?,
    @SerializedName("name_en")
    val typeName: String?,
)
