/*
 * Defines the single drawing hook for page marks: an implementation gets the canvas, the page
 * view, that page's data and the text paint in one call.
 */
package com.quatetix.reader.readerlib.marking;

import android.graphics.Canvas;
import android.text.TextPaint;

import com.quatetix.reader.readerlib.layout.SinglePageView;
import com.quatetix.reader.readerlib.model.PageData;

/**
 * Draws the marks (underlines, highlights) of a page over its text.
 */
public interface MarkingDrawer {
    void draw(Canvas canvas, SinglePageView view, PageData data, TextPaint paint);
}
