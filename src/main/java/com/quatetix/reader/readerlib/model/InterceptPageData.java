/*
 * Extends PageData with its own previous and next links, both null until set. It also overrides
 * shouldBeKeepInProgress to always return false, whatever its lines.
 */
package com.quatetix.reader.readerlib.model;

import java.util.List;

/**
 * A page the host puts between the chapter's own pages (e.g. an ad or a notice). It carries its
 * own neighbours, and reading it does not move the saved reading position.
 */
public class InterceptPageData extends PageData {
    private PageData previous;
    private PageData next;

    public InterceptPageData(int index, List<AbsLine> lineList) {
        super(index, lineList);
    }

    public PageData getPrevious() {
        return previous;
    }

    public void setPrevious(PageData previous) {
        this.previous = previous;
    }

    public PageData getNext() {
        return next;
    }

    public void setNext(PageData next) {
        this.next = next;
    }

    @Override
    public boolean shouldBeKeepInProgress() {
        return false;
    }
}
