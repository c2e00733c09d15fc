/*
 * Holds one chapter as Gson reads it from JSON, with SerializedName mapping snake_case keys onto
 * the properties. The two constants give the itemType values for a title entry and a content
 * entry.
 */
package com.quatetix.playlet.novel.model.bean

import com.google.gson.annotations.SerializedName

const val NOVEL_TITLE_TYPE =0
const val NOVEL_CONTENT_TYPE =1

/**
 * readLines is filled from the paragraph_index key. itemType has no SerializedName, so it binds to
 * a key named itemType.
 */
data class NovelChapterBean(
    @SerializedName("chapter_id")
    val chapterId: Int?,
    @SerializedName("chapter_name")
    val chapterName: String?,
    @SerializedName("chapter_order")
    val chapterOrder: Int?,
    @SerializedName("is_lock")
    val isLock: Boolean?,
    @SerializedName("is_free")
    val isFree: Boolean?,
    @SerializedName("unlock_type")
    val unlockType: String?,
    val content: String?,
    @SerializedName("prev_chapter_id")
    val prevChapterId: Int?,
    @SerializedName("next_chapter_id")
    val nextChapterId: Int?,
    val itemType: Int,
    @SerializedName("is_delete")
    val isDelete: Boolean?,
    @SerializedName("paragraph_index")
    val readLines: Int?,
) {
    /**
     * Prints every property, including the whole content string.
     */
    override fun toString(): String {
        return "NovelChapterBean(chapterId=$chapterId, chapterName=$chapterName, chapterOrder=$chapterOrder, isLock=$isLock, isFree=$isFree, unlockType=$unlockType, content=$content, prevChapterId=$prevChapterId, nextChapterId=$nextChapterId, itemType=$itemType, isDelete=$isDelete, readLines=$readLines)"
    }
}
