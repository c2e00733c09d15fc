/*
 * Extends the reader's text segment with a fixed link to its chapter; content and type go straight
 * to TextSegment2, and only the chapter is kept here.
 */
package com.quatetix.playlet.novel.model.bean;

import com.quatetix.playlet.common.model.ChapterBean;
import com.quatetix.reader.readerlib.model.TextSegment2;

/**
 * A text segment that carries the chapter it came from; a locked chapter is one such segment
 * (type 6), laid out as the subscribe panel.
 */
public class ChapterContentData extends TextSegment2 {
    /**
     * Final and assigned only in the constructor, so a segment never changes chapter; nothing here
     * rejects null.
     */
    private final ChapterBean chapterBean;

    public ChapterContentData(String content, int type, ChapterBean chapterBean) {
        super(content, type);
        this.chapterBean = chapterBean;
    }

    public ChapterBean getChapterBean() {
        return chapterBean;
    }
}
