/*
 * Pairs a font option with a list of text segments. Despite its name, getPageList returns the
 * segment list passed in as lineList, by reference.
 */
package com.quatetix.reader.readerlib.model;

import androidx.annotation.NonNull;

import java.util.List;

import reader.view.FontOption;

public class PageBundle {
    @NonNull
    private final FontOption layout;
    @NonNull
    private final List<TextSegment2> pageList;

    public PageBundle(@NonNull FontOption layout, @NonNull List<TextSegment2> lineList) {
        this.layout = layout;
        this.pageList = lineList;
    }

    @NonNull
    public FontOption getLayout() {
        return layout;
    }

    @NonNull
    public List<TextSegment2> getPageList() {
        return pageList;
    }
}
