/*
 * Maps chapter records to an ObjectBox entity, where an id of 0 lets ObjectBox assign one on
 * insert.
 */
package com.quatetix.playlet.common.model

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.Transient

import java.io.Serializable

@Entity
data class ChapterBean(
    @Id
    var id: Long = 0,
    var chapterId: String = "",
    var bookId: String,
    val bookName: String,
    val chapterName: String,
    var isLock: Boolean,

) :
    Serializable {

    /**
     * Skipped by ObjectBox storage only; Java serialization still writes it.
     */
    @Transient
    var payInfo: Any? = null

    @Transient
    var content: String = ""

}
