/*
 * Holds engine-wide constants; FrameChangeType names the four causes the engine tells apart when
 * the shown page frame changes.
 */
package com.quatetix.reader.readerlib;

/**
 * Constants shared by the reader engine.
 */
public class ReaderConst {

    /**
     * Why the shown frame (previous, current and next page) changes.
     */
    public enum FrameChangeType {
        TYPE_PAGE_CHANGE,
        TYPE_CHAPTER_CHANGE,
        TYPE_TEXT_SIZE_CHANGE,
        TYPE_PAGE_TURN_MODE_CHANGE
    }
}
