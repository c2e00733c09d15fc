/*
 * Holds one auto-unlock entry that Gson reads from JSON and that can be passed between Android
 * components as a Parcelable.
 */
package com.quatetix.playlet.profile.model.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code; type has no SerializedName, so Gson matches it by its
 * own name.
 */
@Parcelize
data class AutoUnlockEpisode(
    @SerializedName("user_id")
    var userId: Int,
    @SerializedName("book_id")
    var bookId: Int,
    @SerializedName("chapters")
    var chapters: Int,
    @SerializedName("book_name")
    var bookName: String,
    @SerializedName("cover_key")
    var coverKey: String,
    @SerializedName("image")
    var image: String,
    @SerializedName("last_chapter_name")
    var lastChapterName: String,
    val type: Int
) : Parcelable
