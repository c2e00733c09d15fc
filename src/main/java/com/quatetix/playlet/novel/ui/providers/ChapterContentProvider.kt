/*
 * Fetches a chapter's text from the view model and turns it into a PageBundle for the reader. The
 * requested chapter id comes from the segment's text. The fetched lock flag is copied onto the
 * matching catalog entry so the catalog reflects it. parseChapterLines turns a locked chapter into
 * one type 6 segment, and an open chapter into a title segment followed by one segment per
 * non-empty paragraph.
 */
package com.quatetix.playlet.novel.ui.providers

import com.quatetix.playlet.common.model.ChapterBean
import com.quatetix.playlet.novel.model.bean.CatalogData
import com.quatetix.playlet.novel.model.bean.ChapterContentData
import com.quatetix.playlet.novel.viewmodel.ReadViewModel
import com.quatetix.reader.readerlib.model.PageBundle
import com.quatetix.reader.readerlib.model.TextSegment
import com.quatetix.reader.readerlib.model.TextSegment2
import com.quatetix.reader.readerlib.support.ReaderAwareComponent
import io.reactivex.Single
import java.io.BufferedReader
import java.io.ByteArrayInputStream
import java.io.InputStreamReader
import reader.view.FontOption

class ChapterContentProvider(private val viewModel: ReadViewModel) : ReaderAwareComponent() {

    override fun fetchChapter(paramData: TextSegment): Single<PageBundle> {
        val bookId: String = controller.bookDataProvider.data.bookId
        val chapterId: String = paramData.text
        return requestChapter(bookId, chapterId).map {
            val map: LinkedHashMap<String, CatalogData> = (controller.indexProvider as CatalogDataProvider).getCatalogMap()
            val chapterInfo = map[it.chapterId]
            // Requires the index provider to be a CatalogDataProvider; a chapter id missing from
            // the catalog skips the update.
            chapterInfo?.getChapterListBean()?.isLock = it.isLock
            val chapterBean = it
            PageBundle(object : FontOption {

                override fun getDisplayName(): String {
                    return chapterBean.chapterName
                }

                override fun isSupported(): Boolean {
                    return !chapterBean.isLock
                }

                override fun getFilePath(): String {
                    return chapterBean.chapterId
                }
            }, parseChapterLines(it))
        }
    }

    private fun requestChapter(bookId: String, chapterId: String):Single<ChapterBean> {
        return viewModel.getChapter(bookId, chapterId)
    }

    private fun parseChapterLines(chapter: ChapterBean): MutableList<TextSegment2> {
        val lines = mutableListOf<TextSegment2>()
        val content = chapter.content
        if (chapter.isLock){
            // The whole content goes into a single type 6 segment carrying the chapter, which
            // SubscribeTypesetter lays out as one subscribe line.
            lines.add(ChapterContentData(chapter.content, 6, chapter))
            return lines
        }
        val contentBytes = content.toByteArray()
        val inputStream = ByteArrayInputStream(contentBytes)
        val inputStreamReader = InputStreamReader(inputStream)
        val bufferedReader = BufferedReader(inputStreamReader)
        val chapterTitle = chapter.chapterName
        lines.add(TextSegment2(chapterTitle, 1))
        // 逐段读取
        try {
            var str: String?
            while ((bufferedReader.readLine().also { str = it }) != null) {
                // Paragraph tags are stripped line by line. For example, "<p>Hello</p>" becomes
                // "Hello" as a type 2 segment, while "<p></p>" becomes empty and is skipped.
                str = str!!.replace("<p>".toRegex(), "")
                str = str?.replace("</p>".toRegex(), "")
                // 如果 para 是空行，接着再取下一段
                if ("" == str) {
                    continue
                }
                // 否则添加当前段落
                lines.add(TextSegment2(str!!, 2))
            }
        } catch (_: Exception) {
        }
        // 返回章节内容
        return lines
    }
}
