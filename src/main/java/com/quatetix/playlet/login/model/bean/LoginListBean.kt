/*
 * Pairs a login type string with a visibility flag read from JSON key is_show.
 */
package com.quatetix.playlet.login.model.bean

import com.google.gson.annotations.SerializedName

data class LoginListBean(
    val type: String,
    @SerializedName("is_show")
    val isShow: Boolean,
)
