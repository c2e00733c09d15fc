/*
 * Holds the chain's page list; the list is stored and returned as given, so processors edit it in
 * place.
 */
package reader.paging;

import androidx.annotation.NonNull;

import com.quatetix.reader.readerlib.model.PageData;

import java.util.List;

/**
 * 分页结果
 */
public class PageResult {
    @NonNull
    private final List<PageData> pages;

    public PageResult(@NonNull List<PageData> pages) {
        this.pages = pages;
    }

    @NonNull
    public List<PageData> getPages() {
        return pages;
    }
}
