/*
 * Maps a book id and a chapter id to the file in app storage that holds that chapter's cached
 * text. It only builds paths and checks them; it never writes, creates folders or deletes. One
 * shared instance is created when the class loads.
 */
package cache;

import com.draledor.base.ext.android.AppContextHolderKt;

import java.io.File;

/**
 * Where the reader keeps the text of chapters it has fetched: one file per chapter under
 * files/book_cache/&lt;bookId&gt;/ in the app's storage.
 */
public final class CacheManager {
    private static final String CHAPTER_DIR = "book_cache";
    private static final CacheManager INSTANCE = new CacheManager();

    private CacheManager() {
    }

    public static CacheManager getInstance() {
        return INSTANCE;
    }

    public File getChapterFile(String bookId, String chapterId) {
        // For example, bookId "42" and chapterId "7" give files/book_cache/42/7. An id that
        // contains a separator adds further folders.
        File dir = new File(AppContextHolderKt.getAppContext().getFilesDir(), CHAPTER_DIR + File.separator + bookId);
        return new File(dir, chapterId);
    }

    public boolean hasChapterFile(String bookId, String chapterId) {
        // False both when the file is missing and when the path is a directory.
        return getChapterFile(bookId, chapterId).isFile();
    }

    /**
     * Gives exactly the answer of hasChapterFile.
     */
    public boolean isChapterCached(String bookId, String chapterId) {
        return hasChapterFile(bookId, chapterId);
    }
}
