/*
 * Holds one book's id, name, introduction text and cover image URL, read by Gson from the
 * snake_case JSON keys.
 */
package com.quatetix.playlet.browsing.model.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code from the constructor properties.
 */
@Parcelize
data class BookInfoBean(
    @SerializedName("book_id")
    var bookId: Int,
    @SerializedName("book_name")
    var bookName: String,
    @SerializedName("introduce")
    var intro: String,
    @SerializedName("image")
    var coverUrl: String,
) : Parcelable
