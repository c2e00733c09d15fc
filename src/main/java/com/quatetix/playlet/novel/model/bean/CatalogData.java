/*
 * Combines a reader index entry with a chapter list position: the chapter id goes to IndexData
 * through the constructor, while index and the source entry are set afterwards through setters.
 */
package com.quatetix.playlet.novel.model.bean;

import com.quatetix.reader.readerlib.model.IndexData;

/**
 * A catalog entry of the reader: the chapter id, its position in the chapter list and the list
 * entry it came from.
 */
public class CatalogData extends IndexData {
    /**
     * Defaults to 0 until setIndex runs, so an unset entry reads as the first position.
     */
    private int index;
    private ChapterListBean chapterListBean;

    public CatalogData(String chapterId) {
        super(chapterId);
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public ChapterListBean getChapterListBean() {
        return chapterListBean;
    }

    public void setChapterListBean(ChapterListBean chapterListBean) {
        this.chapterListBean = chapterListBean;
    }
}
