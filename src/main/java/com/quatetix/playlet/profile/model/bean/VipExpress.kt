/*
 * Groups cover strings, TopBook entries and one VipProduct for Gson parsing; it is not Parcelable
 * itself.
 */
package com.quatetix.playlet.profile.model.bean

import com.google.gson.annotations.SerializedName

data class VipExpress(
    val covers: List<String>,
    @SerializedName("top_books")
    val topBooks: List<TopBook>,
    val product: VipProduct,
)
