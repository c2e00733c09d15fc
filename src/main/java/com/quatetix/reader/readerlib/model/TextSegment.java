/*
 * Immutable pairing of a text string with the engine it belongs to; both are required at
 * construction and read back only through getters.
 */
package com.quatetix.reader.readerlib.model;

import androidx.annotation.NonNull;

import com.quatetix.reader.readerlib.ReaderEngine;

public class TextSegment {
    @NonNull
    private final ReaderEngine controller;
    @NonNull
    private final String text;

    public TextSegment(@NonNull ReaderEngine controller, @NonNull String text) {
        this.controller = controller;
        this.text = text;
    }

    @NonNull
    public String getText() {
        return text;
    }

    @NonNull
    public ReaderEngine getController() {
        return controller;
    }
}
