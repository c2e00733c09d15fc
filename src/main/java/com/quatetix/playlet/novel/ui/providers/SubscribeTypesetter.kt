/*
 * Lays out chapter text with the library's line parser, except that segments of type 6 become a
 * single subscribe line.
 */
package com.quatetix.playlet.novel.ui.providers

import com.quatetix.playlet.novel.model.bean.ChapterContentData
import com.quatetix.playlet.novel.ui.page.ReadSubscribeLine
import com.quatetix.reader.readerlib.model.AbsLine
import com.quatetix.reader.readerlib.model.TextSegment2
import com.quatetix.reader.readerlib.support.TextLineParser
import reader.view.ReaderSettings

class SubscribeTypesetter : TextLineParser() {

    override fun addLine(chapterData: TextSegment2, leftMargin: Float, topMargin: Float, lineHeight: Float, paragraphText: String, resultLines: MutableList<AbsLine>, settings: ReaderSettings, baseline: Int, lineIndex: Int, paragraphGoapSpace: Int): Int {
        // Type 6 segments are built by ChapterContentProvider for locked chapters as
        // ChapterContentData, which the cast needs. The whole paragraph length is returned as
        // consumed, so the segment yields exactly one line whatever its length.
        return if (chapterData.type == 6){
            val parseCount = paragraphText.length
            resultLines.add(ReadSubscribeLine(readerContext, (chapterData as ChapterContentData).getChapterBean()))
            return parseCount
        }else{
            super.addLine(chapterData, leftMargin, topMargin, lineHeight, paragraphText, resultLines, settings, baseline, lineIndex, paragraphGoapSpace)
        }
    }

    override fun addParagraphSpacing(baseHeight: String, resultLines: MutableList<AbsLine>, settings: ReaderSettings) {
        super.addParagraphSpacing(baseHeight, resultLines, settings)
    }
}
