/*
 * Carries the result of paging one chapter on the engine bus. The fields are final, but the list
 * is the one passed in, so later changes to that list show through the event.
 */
package com.quatetix.reader.readerlib.model;

import java.util.List;

/**
 * Posted on the engine bus when a chapter has been paged: its id and its pages as paging made them.
 */
public class ChapterDataEvent {
    private final String chapterId;
    private final List<PageData> pageList;

    public ChapterDataEvent(String chapterId, List<PageData> pageList) {
        this.chapterId = chapterId;
        this.pageList = pageList;
    }

    public String getChapterId() {
        return chapterId;
    }

    public List<PageData> getPageList() {
        return pageList;
    }
}
