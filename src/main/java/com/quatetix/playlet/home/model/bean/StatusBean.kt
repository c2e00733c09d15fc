/*
 * Gson-mapped pair of an image URL (img_url) and a nullable status flag.
 */
package com.quatetix.playlet.home.model.bean

import com.google.gson.annotations.SerializedName

data class StatusBean(
    @SerializedName("img_url")
    val imgUrl: String?,
    val status:Boolean?
)
