/*
 * Fans each data value out to the registered change listeners, first passing it through an
 * optional filter and then either calling each listener directly or posting the call to a Handler.
 * The constructor chosen sets the delivery mode: the no-argument and true forms post to the main
 * looper, and the filter form or a null handler calls listeners on the caller's thread.
 * setDataCallback registers listeners, setData delivers a value, and destroy drops every listener;
 * attach does nothing here.
 */
package com.quatetix.reader.readerlib.receiver;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import java.util.Vector;

import com.quatetix.reader.readerlib.ReaderEngine;
import reader.view.DataHolder;

/**
 * 数据分发适配器
 *
 */

public class DataDispatcher<DATA> implements DataHolder<DATA> {

    /**
     * When null, setData calls listeners on the calling thread; otherwise each call is posted to
     * this handler's queue and runs later.
     */
    private final Handler handler;
    /**
     * Optional gate: a value it rejects is dropped before any listener sees it.
     */
    private final ChangeFilter<DATA> filter;

    public DataDispatcher() {
        this(true);
    }

    public DataDispatcher(boolean runOnUIThread) {
        this(runOnUIThread ? new Handler(Looper.getMainLooper()) : null, null);
    }

    public DataDispatcher(ChangeFilter<DATA> filter) {
        this(null, filter);
    }

    public DataDispatcher(Handler handler, ChangeFilter<DATA> filter) {
        this.handler = handler;
        this.filter = filter;
    }

    /**
     * Vector synchronizes its own methods, so registration and the array snapshot in setData do
     * not interleave mid-operation.
     */
    private final Vector<ChangeListener<DATA>> listeners = new Vector<ChangeListener<DATA>>();

    @Override
    public void setDataCallback(ChangeListener<DATA> listener) {
        // Null and already-registered listeners are ignored, so a listener is called at most once
        // per setData.
        if (null == listener) {
            return;
        }
        if (listeners.contains(listener)) {
            return;
        }
        listeners.add(listener);
    }

    @Override
    public void attach(ReaderEngine controller) {

    }

    @Override
    public void destroy() {
        listeners.clear();
    }

    @Override
    public void setData(@Nullable final DATA data) {
        ChangeFilter<DATA> filter = this.filter;
        if (filter != null && !filter.accept(data)) {
            return;
        }
        // Snapshotting into an array means listeners added or cleared during delivery do not
        // change who gets this value.
        ChangeListener[] listeners = this.listeners.toArray(new ChangeListener[0]);
        if (0 == listeners.length) {
            return;
        }
        final Handler handler = this.handler;
        // With a handler, posted callbacks run after setData returns, so a listener can still
        // receive the value after destroy has cleared the list.
        for (final ChangeListener<DATA> listener : listeners) {
            if (handler == null) {
                listener.onChanged(data);
            } else handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onChanged(data);
                }
            });
        }
    }

}
