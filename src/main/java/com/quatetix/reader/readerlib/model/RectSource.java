/*
 * A mutable reading position whose pageIndex is 0 until set. copyFrom overwrites both fields from
 * another position, so a kept instance can follow the reader without being replaced; it reads the
 * argument's fields directly and throws on null.
 */
package com.quatetix.reader.readerlib.model;

/**
 * A reading position: the chapter id and the page index inside that chapter.
 */
public class RectSource {
    private String id;
    private int pageIndex;

    public RectSource(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void copyFrom(RectSource source) {
        this.id = source.id;
        this.pageIndex = source.pageIndex;
    }

    @Override
    public String toString() {
        return "RectSource{id='" + id + "', pageIndex=" + pageIndex + '}';
    }
}
