/*
 * Data holder of a Rect that also reports the current viewport.
 */
package reader.view;

import android.graphics.Rect;

public interface ViewportSource extends DataHolder<Rect> {
    Rect getViewport();
}
