package com.quatetix.playlet.novel.model.bean

/**
 * One novel of a home section, shown as a cover in the section's grid.
 */
data class NovelBean(
    val id: Int,
    val coverImage: String?,
)
