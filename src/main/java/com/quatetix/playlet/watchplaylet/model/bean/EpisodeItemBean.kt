package com.quatetix.playlet.watchplaylet.model.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * One row of a book's episode list (/chapter_list): its 1-based index, whether it is free or still
 * locked, and whether it can be unlocked now (free, unlocked, or the next one after them).
 */
@Parcelize
data class EpisodeItemBean(
    @SerializedName("index")
    var index: Int = 0,
    @SerializedName("chapter_id")
    var chapterId: Int = 0,
    @SerializedName("chapter_name")
    var chapterName: String = "",
    @SerializedName("is_free")
    var isFree: Boolean = false,
    @SerializedName("is_lock")
    var isLock: Boolean = false,
    @SerializedName("can_un_lock")
    var canUnLock: Boolean = false,
) : Parcelable
