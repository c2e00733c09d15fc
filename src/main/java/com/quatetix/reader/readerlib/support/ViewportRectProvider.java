/*
 * Supplies the reader's drawable area as a Rect. Rects arrive through setData and pass a
 * ChangeFilter inside the DataDispatcher, which stores each accepted rect in visibleRect before
 * listeners registered with setDataCallback hear of it. getViewport blocks its caller until a
 * non-empty rect has been stored or the wait budget runs out.
 */
package com.quatetix.reader.readerlib.support;

import android.graphics.Rect;

import androidx.annotation.Nullable;

import com.quatetix.reader.readerlib.ReaderEngine;
import com.quatetix.reader.readerlib.receiver.ChangeFilter;
import com.quatetix.reader.readerlib.receiver.ChangeListener;
import com.quatetix.reader.readerlib.receiver.DataDispatcher;

import java.util.concurrent.atomic.AtomicLong;

import reader.view.ReaderHost;
import reader.view.ViewportSource;
import com.quatetix.playlet.common.util.AppLogger;

public class ViewportRectProvider implements ReaderHost, ViewportSource{

    private final Rect visibleRect = new Rect();
    private final AtomicLong waitedTime = new AtomicLong();
    private final DataDispatcher<Rect> rectDispatcher;
    private final long waitStep;
    private final int waitTimeout;

    public ViewportRectProvider(){
        // Polls every 5 ms and waits at most 60000 ms in total.
        this(5, 60_000);
    }

    public ViewportRectProvider(long waitStep, int waitTimeout) {
        this.waitStep = waitStep;
        this.waitTimeout = waitTimeout;
        this.rectDispatcher = new DataDispatcher<>(new ChangeFilter<Rect>() {

            @Override
            public boolean accept(Rect value) {
                // Only a height change counts: a rect with the same height but a new width is
                // neither stored nor dispatched, and since visibleRect starts empty, a zero-height
                // rect is never accepted first.
                boolean dispatch = value != null
                        && value.height() != visibleRect.height();
                if (dispatch) {
                    setVisibleRect(value);
                }
                return dispatch;
            }
        });
    }

    @Override
    public void setData(@Nullable Rect rect) {
        rectDispatcher.setData(rect);
    }


    /**
     * Copies into the held Rect without the filter, so listeners are not told.
     */
    public void setVisibleRect(Rect rect) {
        visibleRect.set(rect);
    }


    @Override
    public void setDataCallback(ChangeListener<Rect> rectChangeListener) {
        rectDispatcher.setDataCallback(rectChangeListener);
    }

    protected ReaderEngine controller;

    @Override
    public void attach(ReaderEngine controller) {
        this.controller = controller;
    }

    /**
     * Being synchronized, concurrent callers wait for one another. The Rect returned is the field
     * itself, so later accepted rects change what callers hold.
     */
    @Override
    public synchronized Rect getViewport() {
        // Each pass sleeps waitStep ms until the first rect arrives or waitTimeout is reached. With
        // the defaults 5 and 60_000, that is at most 12000 passes. waitedTime is never reset, so
        // once it reaches the limit, later calls skip the loop.
        while (visibleRect.isEmpty() && waitedTime.get() < waitTimeout) {
            try {
                Thread.sleep(waitStep);
                waitedTime.addAndGet(waitStep);
                AppLogger.debug("rect 等待时间：%s ms", waitedTime.get());
            } catch (Exception e) {
                // An interrupted sleep lands here: the loop goes on, and that pass is not added to
                // waitedTime.
                e.printStackTrace();
            }
        }
        if (visibleRect.isEmpty()) {
            AppLogger.debug("无法绘制界面，可绘制区域为零");
        }
        return visibleRect;
    }

    @Override
    public void destroy() {
        controller = null;
        // Also releases the dispatcher along with the engine reference.
        rectDispatcher.destroy();

    }
}
