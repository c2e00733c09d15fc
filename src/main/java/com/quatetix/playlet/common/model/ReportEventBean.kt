/*
 * Holds one event report payload whose fields Gson maps to JSON keys.
 */
package com.quatetix.playlet.common.model

import com.google.gson.annotations.SerializedName

/**
 * Three properties use snake_case keys, and userGAID is written under privacy_id.
 */
data class ReportEventBean(
    val bookId: Int?,
    val payTemplateId: String?,
    val type: String?,
    val success: Int?,
    @SerializedName("user_id")
    val userId: Int?,
    @SerializedName("privacy_id")
    val userGAID: String?,
    val platfrom: String?,
    @SerializedName("ad_income")
    val adIncome: Double?,
)
