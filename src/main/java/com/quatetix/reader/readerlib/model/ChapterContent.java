/*
 * Immutable holder that pairs a chapter title with its segment list and the engine that owns it;
 * nothing is computed here.
 */
package com.quatetix.reader.readerlib.model;

import androidx.annotation.NonNull;

import java.util.List;

import com.quatetix.reader.readerlib.ReaderEngine;

/**
 * 可显示的章节内容
 */
public class ChapterContent {
    @NonNull
    private final ReaderEngine controller;
    private final String title;
    @NonNull
    private final List<TextSegment2> lines;

    public ChapterContent(@NonNull ReaderEngine controller, @NonNull String title, @NonNull List<TextSegment2> originalLineList) {
        this.controller = controller;
        this.title = title;
        // The list is kept by reference rather than copied, so later changes made by the caller
        // show through getLines.
        this.lines = originalLineList;
    }

    public String getTitle() {
        return title;
    }

    @NonNull
    public List<TextSegment2> getLines() {
        return lines;
    }

    @NonNull
    public ReaderEngine getController() {
        return controller;
    }
}
