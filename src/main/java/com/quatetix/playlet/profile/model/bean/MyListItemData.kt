/*
 * Holds one list entry from server JSON, with Gson mapping the snake_case keys onto the
 * constructor properties, plus a local selection flag.
 */
package com.quatetix.playlet.profile.model.bean

import com.google.gson.annotations.SerializedName

data class MyListItemData(
    val id: Int,
    val name: String,
    @SerializedName("chapter_name")
    val chapterName: String,
    @SerializedName("chapter_order")
    val chapterOrder: Int,
    val chapters: Int,
    @SerializedName("online_chapter")
    val onlineChapter: Int,
    @SerializedName("cover_url")
    val coverUrl: String,
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("updated_at")
    val updatedAt: String
) {
    /**
     * Declared outside the constructor, so equals, hashCode, copy and toString ignore it, and a
     * copy starts unchecked.
     */
    var isChecked: Boolean = false

    // An item without online chapters is treated as a novel.
    fun isNovel(): Boolean {
        return onlineChapter == 0
    }
}
