/*
 * Base for chapter loaders that need the reader engine: attach stores it for subclasses and
 * destroy clears it, so it is null before attach and after destroy.
 */
package com.quatetix.reader.readerlib.support;

import com.quatetix.reader.readerlib.ReaderEngine;
import reader.view.ChapterLoader;

/**
 * 通用Reader组件
 *
 */

public abstract class ReaderAwareComponent implements ChapterLoader {

    protected ReaderEngine controller;

    @Override
    public void attach(ReaderEngine controller) {
        this.controller = controller;
    }

    @Override
    public void destroy() {
        this.controller = null;
    }
}
