/*
 * Supplies a page's drawing targets: a canvas, a text paint, the container layout and the engine
 * view, all declared non-null.
 */
package reader.view;

import android.graphics.Canvas;
import android.text.TextPaint;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.quatetix.reader.readerlib.ReaderEngine;

public interface RenderTargets {
    @NonNull
    Canvas getCanvas();

    @NonNull
    FrameLayout getContainer();

    @NonNull
    TextPaint getTextPaint();

    @NonNull
    ReaderEngine getReaderView();

}
