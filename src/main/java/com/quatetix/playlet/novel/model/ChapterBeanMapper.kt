/*
 * Converts a novel section response into a ChapterBean for the chapter and book ids fixed at
 * construction, turning missing nested values into empty strings or false.
 */
package com.quatetix.playlet.novel.model

import com.quatetix.playlet.common.model.ChapterBean
import com.quatetix.playlet.novel.model.bean.NovelDetailSectionBean

/**
 * As a function type, an instance can be passed directly wherever a (NovelDetailSectionBean) ->
 * ChapterBean is expected.
 */
internal class ChapterBeanMapper(
    private val chapterId: String,
    private val bookId: String
) : (NovelDetailSectionBean) -> ChapterBean {
    override fun invoke(sectionDetail: NovelDetailSectionBean): ChapterBean {
        val chapterBean = ChapterBean(
            0,
            chapterId,
            bookId,
            sectionDetail.novel?.novelName ?: "",
            sectionDetail.currentChapter?.chapterName ?: "",
            sectionDetail.currentChapter?.isLock ?: false
        )
        // Content and payInfo are assigned after construction because the constructor call here
        // does not take them.
        chapterBean.content = sectionDetail.currentChapter?.content ?: ""
        chapterBean.payInfo = sectionDetail.payInfo
        return chapterBean
    }
}
