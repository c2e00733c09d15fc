/*
 * The no-argument constructor starts with an empty ArrayList, so getLines never returns null; a
 * list passed in is kept as the same reference, so callers who change it change the result.
 */
package com.quatetix.reader.readerlib.model;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * The lines a chapter was split into, in reading order.
 */
public class ParseResult {
    @NonNull
    private final List<AbsLine> lines;

    public ParseResult() {
        this(new ArrayList<>());
    }

    public ParseResult(@NonNull List<AbsLine> lines) {
        this.lines = lines;
    }

    @NonNull
    public List<AbsLine> getLines() {
        return lines;
    }
}
