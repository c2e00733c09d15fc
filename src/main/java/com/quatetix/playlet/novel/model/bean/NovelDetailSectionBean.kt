/*
 * Bundles a novel's info, its current chapter and pay info; each may be null.
 */
package com.quatetix.playlet.novel.model.bean

data class NovelDetailSectionBean(
    val novel: NovelInfoBean?,
    val currentChapter: NovelChapterBean?,
    val payInfo: PayInfo?,

)
