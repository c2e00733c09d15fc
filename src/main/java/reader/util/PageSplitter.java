/*
 * Lays out a chapter in two passes over the same AbsLine objects: paginate groups lines into
 * numbered pages by height, then finishPages gives each line its rect. Both advance by
 * totalHeight, so the rects stack the way the pages were cut.
 */
package reader.util;

import android.graphics.Rect;

import androidx.annotation.NonNull;

import com.quatetix.reader.readerlib.model.AbsLine;
import com.quatetix.reader.readerlib.model.PageData;

import java.util.ArrayList;
import java.util.List;

/**
 * Splits a chapter's lines into pages that fit the viewport and places each line on its page.
 */
public class PageSplitter {

    /**
     * Fills pages in order: a line goes on the current page while its top margin and content still
     * fit in the viewport's height (its bottom margin may run past the bottom), else it opens the
     * next page. A page always takes at least one line. Pages are numbered from 0.
     */
    @NonNull
    public static List<PageData> paginate(@NonNull List<AbsLine> lines, @NonNull Rect viewport) {
        List<PageData> pages = new ArrayList<>();
        List<AbsLine> pageLines = new ArrayList<>();
        float usedHeight = 0;
        for (AbsLine line : lines) {
            if (!pageLines.isEmpty()
                    && usedHeight + line.getMarginTop() + line.getMeasuredHeight() > viewport.height()) {
                pages.add(new PageData(pages.size(), pageLines));
                pageLines = new ArrayList<>();
                usedHeight = 0;
            }
            pageLines.add(line);
            usedHeight += line.totalHeight();
        }
        // The last page is added here; an empty line list gives no pages.
        if (!pageLines.isEmpty()) {
            pages.add(new PageData(pages.size(), pageLines));
        }
        return pages;
    }

    /**
     * Gives every line its rect: the viewport's width, stacked from the viewport's top on each page.
     */
    public static void finishPages(@NonNull Rect viewport, @NonNull List<PageData> pages) {
        for (PageData page : pages) {
            // top restarts at the viewport's top on each page.
            float top = viewport.top;
            for (AbsLine line : page.getLineList()) {
                line.setRect(viewport.left, top, viewport.width());
                top += line.totalHeight();
            }
        }
    }
}
