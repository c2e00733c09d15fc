/*
 * Carries a reservation item's display data, read from JSON by Gson and made Parcelable through
 * the Parcelize plugin so it can be passed in a Bundle.
 */
package com.quatetix.playlet.home.model.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every field is nullable, and the JSON key tag fills tagName.
 */
@Parcelize
data class ReserveBean(
    val name: String?,
    @SerializedName("cover_image")
    val coverImage: String?,
    @SerializedName("format_online_at")
    val formatOnline: String?,
    @SerializedName("tag")
    val tagName: List<String>?,
    @SerializedName("label_1")
    val label1: String?,
    @SerializedName("label_2")
    val label2: String?
) : Parcelable
