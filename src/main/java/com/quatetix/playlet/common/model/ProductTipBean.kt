/*
 * Carries one tip parsed by Gson; icon and name have no SerializedName, so they read JSON keys
 * equal to their property names.
 */
package com.quatetix.playlet.common.model

import com.google.gson.annotations.SerializedName

data class ProductTipBean(
    @SerializedName("is_show")
    val isShow: Boolean?,
    @SerializedName("an_link")
    val anLink: String?,
    val icon: String?,
    val name: String?,
)
