/*
 * Describes the login options to offer: nullable Google and Facebook flags, an optional list of
 * typed entries, and a guide-buoy flag.
 */
package com.quatetix.playlet.login.model.bean

import com.google.gson.annotations.SerializedName

data class LoginTypeBean(
    val google: Boolean?,
    val facebook: Boolean?,
    @SerializedName("login_list")
    val loginList: List<LoginListBean>?,
    @SerializedName("guide_buoy_show")
    val guideBuoyShow: Boolean,
)
