/*
 * Carries the chapter ids to keep when the pager clears its cache. The varargs constructor stores
 * the caller's array as given. Calling it with no ids yields an empty array, which is the
 * clear-all case.
 */
package com.quatetix.reader.readerlib.model;

import java.util.Arrays;

/**
 * Asks the pager to clear its chapter cache. With no ids everything is cleared; otherwise the
 * given chapters are kept and all others removed.
 */
public class CacheClearRequest {
    private final String[] chapterIds;

    public CacheClearRequest(String... chapterIds) {
        this.chapterIds = chapterIds;
    }

    public String[] getChapterIds() {
        return chapterIds;
    }

    @Override
    public String toString() {
        return "CacheClearRequest{keep=" + Arrays.toString(chapterIds) + '}';
    }
}
