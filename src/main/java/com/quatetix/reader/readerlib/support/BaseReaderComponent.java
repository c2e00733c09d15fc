/*
 * Base ReaderPageListener that stores the engine given to attach, runs the onAttached hook right
 * after storing it, and drops the engine on destroy; the page-turn callback does nothing.
 */
package com.quatetix.reader.readerlib.support;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;

import com.quatetix.reader.readerlib.ReaderEngine;
import com.quatetix.reader.readerlib.model.FrameChangeEvent;
import reader.view.ReaderPageListener;

public class BaseReaderComponent implements ReaderPageListener {

    @Override
    public void setPageTurnListener(@NonNull FrameChangeEvent frameChangeEvent) {

    }

    @Override
    public void attach(ReaderEngine controller) {
        this.controller = controller;
        onAttached();
    }

    /**
     * Runs after controller is set, so a subclass can already use the engine here.
     */
    protected void onAttached(){}

    protected ReaderEngine controller;

    /**
     * Overrides must call super so the engine reference is released.
     */
    @Override
    @CallSuper
    public void destroy() {
        controller = null;
    }
}
