/*
 * Describes a request to open a chapter at a character offset. Book, chapter and offset are fixed
 * at construction. Source is set afterwards and reads 0 until setSource runs. bookId has no getter
 * and is read only by toString.
 */
package com.quatetix.reader.readerlib.model;

/**
 * Asks the reader to open a chapter at a page; source tells who asked (1 init, 2 catalog).
 */
public class ChapterChangeEvent {
    private final String bookId;
    private final String chapterId;
    private final int charsOffset;
    private int source;

    public ChapterChangeEvent(String bookId, String chapterId, int charsOffset) {
        this.bookId = bookId;
        this.chapterId = chapterId;
        this.charsOffset = charsOffset;
    }

    public String getChapterId() {
        return chapterId;
    }

    public int getCharsOffset() {
        return charsOffset;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    @Override
    public String toString() {
        return "ChapterChangeEvent{bookId='" + bookId + "', chapterId='" + chapterId
                + "', charsOffset=" + charsOffset + ", source=" + source + '}';
    }
}
