/*
 * Pairs an integer item type with optional text, without JSON key mappings.
 */
package com.quatetix.playlet.novel.model.bean

data class NovelMultiChapterBean(
    val itemType: Int,
    val content: String?
)
