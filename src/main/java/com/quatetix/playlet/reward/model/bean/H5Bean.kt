/*
 * Describes one H5 reward entry; Gson maps snake_case keys such as h5_url and total_bonus onto
 * these fields.
 */
package com.quatetix.playlet.reward.model.bean

import com.google.gson.annotations.SerializedName

/**
 * Coin and total bonus are strings, and processId is an Int here but a String in the bonus beans.
 */
data class H5Bean(
    @SerializedName("process_id")
    val processId: Int?,
    val type: Int?,
    val category: String?,

    @SerializedName("h5_url")
    val h5Url: String?,
    @SerializedName("h5_key")
    val h5Key: String?,
    @SerializedName("h5_channel")
    val h5Channel: String?,

    val name: String?,
    val coin: String?,
    val language: String?,
    @SerializedName("country_code")
    val countryCode: String?,
    @SerializedName("total_bonus")
    val totalBonus: String?,
    val status: Int? = 1


)
