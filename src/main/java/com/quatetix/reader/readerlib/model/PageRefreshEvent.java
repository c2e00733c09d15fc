/*
 * Wraps the PageData of the page that just became current so bus listeners can read it; the
 * reference is fixed at construction.
 */
package com.quatetix.reader.readerlib.model;

/**
 * Posted on the engine bus when a page has become the current one.
 */
public class PageRefreshEvent {
    private final PageData pageData;

    public PageRefreshEvent(PageData pageData) {
        this.pageData = pageData;
    }

    public PageData getPageData() {
        return pageData;
    }
}
