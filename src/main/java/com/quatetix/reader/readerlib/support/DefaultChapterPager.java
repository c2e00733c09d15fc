/*
 * release only clears the cache kept by ChapterPager; the pager itself stays usable and fills the
 * cache again when chapters are next needed.
 */
package com.quatetix.reader.readerlib.support;

/**
 * The engine's default pager. Releasing it drops the cached chapters, so the next frame change
 * fetches and lays them out anew (e.g. after a chapter was unlocked).
 */
public class DefaultChapterPager extends ChapterPager {

    @Override
    public void release() {
        clearAllCache();
    }
}
