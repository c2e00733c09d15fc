/*
 * An immutable event holding the turn direction of one frame change, which toString shows, e.g.
 * PageChangedEvent{page=-1} after a turn back.
 */
package com.quatetix.reader.readerlib.model;

/**
 * Posted on the engine bus after a frame change has been applied to the page views; page is the
 * turn direction that caused it (1 forward, -1 back, 0 a jump or reload).
 */
public class PageChangedEvent {
    private final int page;

    public PageChangedEvent(int page) {
        this.page = page;
    }

    @Override
    public String toString() {
        return "PageChangedEvent{page=" + page + '}';
    }
}
