/*
 * Processor that lets the rest of the chain build the pages first, then stamps each page with the
 * chapter id, the total page count and a name. The name is the chapter name when the page index is
 * 0, and the font option's display name otherwise.
 */
package reader.paging;

import androidx.annotation.NonNull;

import com.quatetix.reader.readerlib.model.PageData;
import reader.view.ChapterDataView;

public class PageDataDecorator implements PageProcessor {

    @NonNull
    @Override
    public PageResult process(@NonNull ProcessorChain chain) throws Exception {
        LayoutInput input = chain.getInput();
        // Proceeding first means the loop sees the finished list; the pages are changed in place
        // and the same result is returned.
        PageResult result = chain.proceed(input);

        ChapterDataView chapterDataView = input.getSettings().getBookDataProvider();

        int count = result.getPages().size();
        for (PageData page : result.getPages()) {
            page.setChapterId(input.getContext().getFilePath());
            page.setCount(count);
            if (page.getIndex() == 0) {
                String name = chapterDataView.getData().getChapterName();
                page.setName(name);
            } else {
                String name = input.getContext().getDisplayName();
                page.setName(name);
            }
        }

        return result;
    }
}
