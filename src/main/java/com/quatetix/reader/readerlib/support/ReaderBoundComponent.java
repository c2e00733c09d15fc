/*
 * Base for chapter index components that hold the reader engine; attach is final, so subclasses
 * cannot change how the engine is stored, while destroy can still be extended.
 */
package com.quatetix.reader.readerlib.support;

import com.quatetix.reader.readerlib.ReaderEngine;
import reader.view.ChapterIndex;

/**
 * 通用Reader组件
 *
 */

public abstract class ReaderBoundComponent implements ChapterIndex {

    public ReaderEngine controller;

    @Override
    public final void attach(ReaderEngine controller) {
        this.controller = controller;
    }

    @Override
    public void destroy() {
        controller = null;
    }
}
