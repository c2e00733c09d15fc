package com.quatetix.playlet.common.model

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

/**
 * ObjectBox entity: the last watched (or read) chapter of one book, keyed by the book's id.
 */
@Entity
data class WatchRecordBean(
    @Id(assignable = true) var bookId: Long = 0,
    var bookName: String? = null,
    var chapterId: Int = 0,
    var chapterOrder: Int? = null,
    var chapterName: String? = null,
    var coverUrl: String? = null,
    var updateTime: String? = null,
    var onlineChapters: Int = 0,
    var chapters: Int = 0,
    var watchDuration: Long = 0,
    var userId: Int = 0,
    var isNovel: Boolean = false,
    var readLines: Int? = null
)
