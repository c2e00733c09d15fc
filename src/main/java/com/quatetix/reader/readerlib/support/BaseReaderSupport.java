/*
 * Base holder for the current chapter data of type T. setData updates the existing book instance
 * through copyFrom and then forwards the incoming value to a dispatcher, which delivers it to
 * listeners on the main thread. Subclasses must assign book before setData or getData is used,
 * since both rely on it. attach stores the engine, and destroy clears both the listeners and the
 * engine.
 */
package com.quatetix.reader.readerlib.support;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quatetix.reader.readerlib.ReaderEngine;
import com.quatetix.reader.readerlib.model.ChapterInfo;
import com.quatetix.reader.readerlib.receiver.ChangeListener;
import com.quatetix.reader.readerlib.receiver.DataDispatcher;
import reader.view.ChapterDataView;

/**
 * 书籍数据提供者
 *
 */

public abstract class BaseReaderSupport<T extends ChapterInfo> implements ChapterDataView<T> {

    protected T book;
    protected ReaderEngine controller;

    /**
     * Built with true, so every listener callback is posted to the main looper.
     */
    protected final DataDispatcher<T> dispatcher = new DataDispatcher<>(true);

    @Override
    public void setData(@Nullable T book) {
        // The held instance keeps its identity and is updated by copyFrom; a null value skips the
        // copy but is still dispatched to listeners.
        if (book != null)
            this.book.copyFrom(book);
        dispatcher.setData(book);
    }

    @Override
    public void setDataCallback(ChangeListener<T> listener) {
        dispatcher.setDataCallback(listener);
    }

    @Override
    public void attach(ReaderEngine controller) {
        this.controller = controller;
    }

    /**
     * Overrides must call super so that registered listeners are cleared.
     */
    @CallSuper
    @Override
    public void destroy() {
        this.dispatcher.destroy();
        this.controller = null;
    }

    @Override
    @NonNull
    public T getData() {
        return this.book;
    }
}
