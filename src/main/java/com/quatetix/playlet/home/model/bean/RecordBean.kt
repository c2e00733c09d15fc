/*
 * Holds one record entry decoded from JSON by Gson, where each SerializedName maps a snake_case
 * key such as chapter_id onto a camelCase property.
 */
package com.quatetix.playlet.home.model.bean

import com.google.gson.annotations.SerializedName

/**
 * Only novelLength has a default, 0, used when Kotlin code omits it.
 */
data class RecordBean(
    val id: Int?,
    val name: String?,
    val chapters: Int,
    @SerializedName("chapter_id")
    val chaptersId: Int?,
    @SerializedName("chapter_name")
    val chaptersName: String?,
    @SerializedName("chapter_order")
    val chaptersOrder: Int?,
    @SerializedName("cover_url")
    val coverUrl: String?,
    val seconds: Int,
    @SerializedName("watch_seconds")
    val watchSeconds: Int,
    val type: String?,
    @SerializedName("novel_length")
    val novelLength: Int? = 0
)
