/*
 * Records a chapter's name, its id and a non-null line count.
 */
package com.quatetix.playlet.novel.model.bean

data class NovelRecordBean(
    val chapterName: String?,
    val chapterId: Int?,
    val chapterLines: Int
) {
}
