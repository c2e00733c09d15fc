/*
 * Holds one chapter's id, name, order and neighbouring chapter ids, filled by Gson from the
 * snake_case JSON keys and passed between Android components as a Parcelable.
 */
package com.quatetix.playlet.watchplaylet.model.bean

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import android.os.Parcelable

/**
 * Parcelize generates the parcel code from the constructor properties, so a property added there
 * is carried through a Parcel without extra code.
 */
@Parcelize
data class ChapterInfoBean(
    @SerializedName("chapter_id")
    var chapterId: Int,
    @SerializedName("chapter_name")
    var chapterName: String,
    @SerializedName("prev_chapter_id")
    var prevChapterId: Int,
    @SerializedName("next_chapter_id")
    var nextChapterId: Int,
    @SerializedName("chapter_order")
    var chapterOrder: Int
) : Parcelable
