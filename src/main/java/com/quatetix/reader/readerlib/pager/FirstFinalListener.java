/*
 * ReaderPager calls these at most once per touch or turn request when no page lies further in that
 * direction.
 */
package com.quatetix.reader.readerlib.pager;

/**
 * Told when the reader is asked to turn past the first or the last page of the book.
 */
public interface FirstFinalListener {
    void onFirstPage();

    void onLastPage();
}
