/*
 * Pairs a target page view with the page data it should show, both fixed at construction, so the
 * theme renders the right content into the right one of the previous, current or next views.
 */
package com.quatetix.reader.readerlib.model;

import com.quatetix.reader.readerlib.layout.ReaderPageView;

/**
 * Asks the reader theme to show a page (or its loading or error state) in one of the page views.
 */
public class PageUpdate {
    private final ReaderPageView pageView;
    private final PageData pageData;

    public PageUpdate(ReaderPageView pageView, PageData pageData) {
        this.pageView = pageView;
        this.pageData = pageData;
    }

    public ReaderPageView getPageView() {
        return pageView;
    }

    public PageData getPageData() {
        return pageData;
    }
}
