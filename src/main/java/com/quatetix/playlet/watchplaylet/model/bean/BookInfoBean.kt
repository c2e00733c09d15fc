/*
 * Parcelable book summary mapped from JSON by Gson; several fields use Kotlin names that differ
 * from their JSON keys, while chapters, onlineChapter and horizontalImage use their own names as
 * keys.
 */
package com.quatetix.playlet.watchplaylet.model.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName

@kotlinx.parcelize.Parcelize
data class BookInfoBean(
    @SerializedName("book_id") var bookId: Int,
    @SerializedName("book_name") var bookName: String,
    @SerializedName("introduce") var intro: String,
    @SerializedName("image") var coverUrl: String,
    var chapters: Int,
    var onlineChapter: Int,
    var horizontalImage: String,
    @SerializedName("book_attr") var bookAttr: Int?,
    @SerializedName("drama_length") var dramaLength: Int?,
) : Parcelable
