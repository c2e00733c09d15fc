/*
 * Represents one search history entry decoded by Gson, tying the searched words to a user, book
 * and chapter.
 */
package com.quatetix.playlet.home.model.bean

import com.google.gson.annotations.SerializedName

/**
 * Only type and novelLength are nullable.
 */
data class SearchHistoryBean(
    val words: String,
    @SerializedName("user_id")
    val userId: Int,
    @SerializedName("book_id")
    val bookId: Int,
    @SerializedName("chapter_id")
    val chapterId: Int,
    val id: Int,
    val type: Int?,
    @SerializedName("novel_length")
    val novelLength: Int?
)
