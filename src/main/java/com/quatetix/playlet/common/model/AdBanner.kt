/*
 * Holds one banner entry parsed by Gson; every field may be null.
 */
package com.quatetix.playlet.common.model

import com.google.gson.annotations.SerializedName

data class AdBanner(
    val link: String?,
    val image: String?,
    val id: String?,
    val type: String?,
    @SerializedName("link_jump_type")
    val jumpType: String?
)
