/*
 * Gson model of an update check: the offered version, its notice text and whether updating is
 * mandatory.
 */
package com.quatetix.playlet.common.model

import com.google.gson.annotations.SerializedName

data class CheckUpdateBean(
    @SerializedName("app_version") val version: String,
    @SerializedName("app_notice") val content: String,
    @SerializedName("is_force_update") val isForceUpdate: Boolean
)
