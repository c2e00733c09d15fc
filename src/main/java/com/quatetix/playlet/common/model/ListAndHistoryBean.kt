/*
 * Describes one list or history entry parsed by Gson, mapping snake_case JSON keys such as
 * cover_image and chapter_order onto camelCase properties.
 */
package com.quatetix.playlet.common.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and read-only, so callers must handle keys that are absent from the
 * JSON.
 */
data class ListAndHistoryBean(
    val id: Int?,
    val type: Int?,
    val title: String?,
    @SerializedName("online_chapter")
    val onlineChapters: Int?,
    val chapters: Int?,
    @SerializedName("chapter_id")
    val chapterId: Int?,
    @SerializedName("chapter_name")
    val chapterName: String?,
    @SerializedName("chapter_order")
    val chapterOrder: Int?,
    @SerializedName("cover_image")
    val coverUrl: String?,
    @SerializedName("novel_length")
    val novelLength: Int?,
    @SerializedName("update_status")
    val updateStatus: Int?,
)
