package com.quatetix.playlet.watchplaylet.model.bean

import com.google.gson.annotations.SerializedName

/**
 * The book recommended after the last episode of the current one (/recommend/next_book).
 */
data class NextEpisodeBean(
    @SerializedName("book_id")
    val bookId: Int = 0,
    @SerializedName("chapter_id")
    val chapterId: Int = 0,
    val title: String? = null,
    val image: String? = null,
)
