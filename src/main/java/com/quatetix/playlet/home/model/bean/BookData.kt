/*
 * Parcelable book record read by Gson, with book_id mapped to bookId and a default for every
 * field.
 */
package com.quatetix.playlet.home.model.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class BookData (
    @SerializedName("book_id")
    val bookId: Int = 0,
    val title: String = "",
    val image: String = "",
    val introduce: String = ""
):Parcelable
