/*
 * Chain processor that splits the input lines into pages for the viewport and tags each page with
 * its original index, count and first or last flags. It then finishes the list, posts a chapter
 * data event and returns the pages. It never calls proceed, so it ends the chain.
 */
package reader.paging;

import com.quatetix.playlet.common.util.AppLogger;
import reader.util.PageSplitter;

import android.graphics.Rect;

import androidx.annotation.NonNull;

import com.quatetix.reader.readerlib.model.ChapterDataEvent;
import com.quatetix.reader.readerlib.model.PageData;

import java.util.List;

public class LinePagingProcessor implements PageProcessor {

    @NonNull
    @Override
    public PageResult process(@NonNull ProcessorChain chain) {
        AppLogger.debug("begin to process paging, line size = " +
                chain.getInput().getLines().size());

        LayoutInput input = chain.getInput();

        long startTime = System.currentTimeMillis();
        Rect viewport = input.getSettings().getStatusProvider().getViewport();

        // Tags are set before finishPages runs, so they describe the split as first made. For
        // example, with 3 pages, page 0 gets the first-page tag and page 2 the last-page tag,
        // while a single page gets both.
        List<PageData> pages = PageSplitter.paginate(input.getLines(), viewport);
        for (int i = 0; i < pages.size(); i++) {
            PageData page = pages.get(i);
            page.setOriginalIndex(i);
            page.setOriginalPageCount(pages.size());
            page.setTag("is_original_page", Boolean.TRUE);
            if (i == 0) {
                page.setTag("is_original_first_page", Boolean.TRUE);
            }
            if (i == pages.size() - 1) {
                page.setTag("is_original_last_page", Boolean.TRUE);
            }
        }

        PageSplitter.finishPages(viewport, pages);

        String filepath = input.getContext().getFilePath();
        // The event is posted through the engine's text measurer, keyed by the font option's file
        // path, and it carries the same list that is returned.
        input
                .getSettings()
                .getTextMeasurer()
                .post(new ChapterDataEvent(filepath, pages));

        AppLogger.info("章节原始内容排版完成, chapterId = %s, page size = %d. 耗时: %dms.",
                input.getContext().getFilePath(),
                pages.size(),
                System.currentTimeMillis() - startTime);
        return new PageResult(pages);
    }
}
