package com.quatetix.playlet.browsing.model.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * One episode of the feed (/browsing) or of a reload (/book): its book and chapter, play URL, and
 * the user's like and My List state with their counts. The screens toggle the states and counts in
 * place after a tap.
 */
@Parcelize
data class EpisodeBean(
    @SerializedName("book_info")
    var bookInfo: BookInfoBean,
    @SerializedName("chapter_info")
    var chapterInfo: ChapterInfoBean,
    @SerializedName("url")
    var url: String? = null,
    @SerializedName("has_like")
    var hasLike: Boolean = false,
    @SerializedName("like")
    var like: Int = 0,
    @SerializedName("has_collected")
    var hasCollected: Boolean = false,
    @SerializedName("collect")
    var collect: Int = 0,
    @SerializedName("share")
    var share: Int = 0,
    @SerializedName("share_url")
    var shareUrl: String? = null,
) : Parcelable
