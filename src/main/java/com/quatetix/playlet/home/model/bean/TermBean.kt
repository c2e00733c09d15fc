/*
 * Parcelable Gson model of one book entry, holding its id, image, cover key and English name.
 */
package com.quatetix.playlet.home.model.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcel write and read code for these four fields.
 */
@Parcelize
data class TermBean(
    @SerializedName("book_id")
    val bookId: Int,
    val image: String,
    @SerializedName("cover_key")
    val coverKey: String,
    @SerializedName("english_name")
    val englishName: String,
) : Parcelable
