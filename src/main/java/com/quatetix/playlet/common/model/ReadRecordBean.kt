/*
 * Stores how far a book was read, as an ObjectBox entity.
 */
package com.quatetix.playlet.common.model

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

/**
 * An id of 0 means ObjectBox assigns a new id when the record is first put.
 */
@Entity
data class ReadRecordBean(
    @Id var id: Long = 0,
    var bookId: String = "",
    var bookName: String? = null,
    var bookCoverUrl: String? = null,
    var chapterId: String? = null,
    var chapterName: String? = null,
    var chapterIndex: Int = 0,
    var pageIndex: Int = 0,
    var lastReadTime: String? = null
)
