/*
 * Host that lays out, draws and recycles single page views against a viewport, canvas and paint,
 * and accepts a marking drawer.
 */
package reader.view;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.text.TextPaint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quatetix.reader.readerlib.layout.SinglePageView;
import com.quatetix.reader.readerlib.marking.MarkingDrawer;
import com.quatetix.reader.readerlib.model.PageData;

public interface PageRenderer extends ReaderHost {
    /**
     * layoutPage and drawPage may throw any Exception, which callers must handle.
     */
    void layoutPage(@NonNull SinglePageView page, @NonNull Rect viewport) throws Exception;
    void onPageReady(@NonNull SinglePageView page);
    /**
     * data may be null, so drawing must cope with a page view that has no page data.
     */
    void drawPage(@Nullable PageData data, @NonNull SinglePageView view, @NonNull Canvas canvas, @NonNull TextPaint paint) throws Exception;
    void setMarkingHandler(MarkingDrawer markingDrawer);

    void recyclePage(@NonNull SinglePageView page);
}
