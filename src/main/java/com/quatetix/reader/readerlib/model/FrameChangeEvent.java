/*
 * Immutable event describing a page change: the engine that raised it, the pages involved, the
 * kind of change and a page index. All of these are fixed at construction and read back through
 * getters.
 */
package com.quatetix.reader.readerlib.model;

import androidx.annotation.NonNull;

import com.quatetix.reader.readerlib.ReaderConst;
import com.quatetix.reader.readerlib.ReaderEngine;

public class FrameChangeEvent {
    @NonNull
    private final ReaderEngine controller;
    @NonNull
    private final PageData[] pages;
    @NonNull
    private final ReaderConst.FrameChangeType frameChangeType;
    private final int pageIndex;

    public FrameChangeEvent(@NonNull ReaderEngine controller,
                            @NonNull PageData[] pages,
                            ReaderConst.FrameChangeType frameChangeType, int pageIndex) {
        this.controller = controller;
        // The array is kept by reference, so the receiver sees, and can alter, the same PageData
        // objects the sender holds.
        this.pages = pages;
        this.frameChangeType = frameChangeType;
        this.pageIndex = pageIndex;

    }

    public int getPageIndex() {
        return pageIndex;
    }

    @NonNull
    public ReaderConst.FrameChangeType getFrameChangeType() {
        return frameChangeType;
    }

    @NonNull
    public PageData[] getPages() {
        return pages;
    }

    @NonNull
    public ReaderEngine getController() {
        return controller;
    }
}
