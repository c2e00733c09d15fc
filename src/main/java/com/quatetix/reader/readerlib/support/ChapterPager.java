/*
 * Keeps a three-slot window of previous, current and next pages in step with three reusable page
 * views, backed by a per-chapter LRU cache of paginated pages, original pages and laid-out lines.
 * attach must run first, because initCache builds the views and the cache that everything else
 * reads. A page change goes through showPage, which fills the window at once from the cache or
 * from empty placeholders, then notifyFrameChange. notifyFrameChange loads the current page on the
 * io scheduler, either from the cache or by fetching the chapter, running line layout and
 * pagination, and caching the result. The finished window is then applied back on the main thread.
 */
package com.quatetix.reader.readerlib.support;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.util.LruCache;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quatetix.playlet.common.util.AppLogger;

import com.quatetix.reader.readerlib.ReaderConst.FrameChangeType;
import com.quatetix.reader.readerlib.ReaderEngine;
import com.quatetix.reader.readerlib.ReaderException;
import com.quatetix.reader.readerlib.layout.ReaderPageView;
import com.quatetix.reader.readerlib.model.AbsLine;
import com.quatetix.reader.readerlib.model.CacheClearRequest;
import com.quatetix.reader.readerlib.model.ChapterContent;
import com.quatetix.reader.readerlib.model.ChapterDataEvent;
import com.quatetix.reader.readerlib.model.FrameChangeEvent;
import com.quatetix.reader.readerlib.model.InterceptPageData;
import com.quatetix.reader.readerlib.model.LineText;
import com.quatetix.reader.readerlib.model.PageBundle;
import com.quatetix.reader.readerlib.model.PageChangedEvent;
import com.quatetix.reader.readerlib.model.PageData;
import com.quatetix.reader.readerlib.model.PageRefreshEvent;
import com.quatetix.reader.readerlib.model.PageUpdate;
import com.quatetix.reader.readerlib.model.Result2;
import com.quatetix.reader.readerlib.model.StringHolder;
import com.quatetix.reader.readerlib.model.TextSegment;
import com.quatetix.reader.readerlib.pager.BasePager;
import com.quatetix.reader.readerlib.receiver.ChangeListener;

import reader.paging.ChainLink;
import reader.paging.LayoutInput;
import reader.paging.LinePagingProcessor;
import reader.paging.PageResult;
import reader.view.ChapterIndex;
import reader.view.FontOption;
import reader.view.ReaderEventListener;
import reader.view.ReaderSettings;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * 页面切换管理类，管理页面的切换
 * 拦截章节会重新设置前一章后一章信息
 */
public abstract class ChapterPager extends BasePager {
    /**
     * Maps a chapter id to that chapter's cached lists and stays null until initCache runs. Every
     * entry that leaves, whether through eviction, remove or evictAll, has its chapter id posted
     * to the text measurer.
     */
    private LruCache<String, ChapterCache> chapterCache;
    /**
     * Slot 0 holds the previous page, slot 1 the current page and slot 2 the next page. The
     * indices line up with pageViews, so pages[i] is drawn by pageViews[i].
     */
    protected final PageData[] pages = new PageData[3];

    /**
     * Only handle on the in-flight load. notifyFrameChange disposes it before starting a new one
     * and destroy disposes it, so only the newest frame change can apply its result.
     */
    protected Disposable loadTask = null; //当前执行的任务只有一个
    /**
     * Holds the same three view objects for the whole attachment; rotatePageViews reorders them
     * instead of creating new ones.
     */
    protected ReaderPageView[] pageViews;

    /**
     * Clamps a page number outside the chapter to its last page. For example, a 5-page chapter
     * asked for -1 or 7 returns index 4, which is how getPreviousPage reaches the last page of the
     * chapter before. Returns null when the chapter is not cached or holds no pages.
     */
    private synchronized PageData getPageFromCache(String chapterId, int pageNumber) {
        ChapterCache chapterCache = this.chapterCache.get(chapterId);
        if (chapterCache == null) {
            return null;
        }
        List<PageData> list = chapterCache.pages;
        if (list == null || list.isEmpty()) {
            return null;
        }
        if (pageNumber < 0 || pageNumber >= list.size()) {
            pageNumber = list.size() - 1;
        }
        return list.get(pageNumber);
    }

    /**
     * Gives each view the chapter provider as draw helper when a controller is attached, plus the
     * background from the settings.
     */
    private ReaderPageView[] createPageViews(Context context) {
        ReaderPageView[] views = new ReaderPageView[3];

        for (int i = 0; i < 3; i++) {
            views[i] = new ReaderPageView(context);
            if (controller != null) {
                views[i].setDrawHelper(controller.getChapterProvider());
            }
            views[i].setBackground(getSettings().getBackground());
        }
        return views;
    }

    /**
     * Returns without doing anything if no controller is attached. The ChapterDataEvent listener
     * registered below is the only path that fills originalPages.
     */
    private void initCache() {
        if (controller == null) {
            return;
        }

        this.pageViews = createPageViews(controller.getContext());
        this.chapterCache = new LruCache<String, ChapterCache>(getSettings().getBackgroundIndex()) {
            @Override
            protected void entryRemoved(boolean evicted, String key, ChapterCache oldValue, ChapterCache newValue) {
                AppLogger.info("移除章节缓存: %s", key);

                // entryRemoved also runs for explicit removals, so clearCache and
                // removeChapterCache report their chapters here too.
                if (controller.getTextMeasurer() == null) {
                    return;
                }

                controller.getTextMeasurer().post(new StringHolder(key));
            }
        };

        this.controller.getTextMeasurer().register(new ChangeListener<ChapterDataEvent>() {
            @Override
            public void onChanged(@NonNull ChapterDataEvent data) {
                cacheOriginalPages(data.getChapterId(), data.getPageList());
            }
        });
    }

    /**
     * 章节页面是否可以替换
     *
     * @param previous 已有的页面
     * @param next     新的页面
     * @return true the same
     */
    private boolean isSamePage(PageData previous, PageData next) {
        if (previous == next) {
            return true;
        }

        if (previous == null || next == null) {
            return false;
        }

        // Two different pages count as the same when chapter id, index and line count match and
        // the final line is the same instance. Line contents are not compared.
        if (!TextUtils.equals(previous.getChapterId(), next.getChapterId())
                || previous.getIndex() != next.getIndex()
                || previous.getLineList().size() != next.getLineList().size()
                || previous.getFinalLine() != next.getFinalLine()) {

            return false;
        }

        return true;
    }

    /**
     * 进行更新
     * 上一页、当前页、下一页的3个数据进行刷新
     *
     * @param newPages 更新的数据，数量和当前保持一致
     */
    private void updatePages(PageData[] newPages, FrameChangeType type, boolean notify, int page) {
        for (int i = 0; i < newPages.length; i++) {
            if (!isSamePage(pages[i], newPages[i])) {
                pageViews[i].setLinesVisible(false);
            }
            pages[i] = newPages[i];
        }

        if (notify) {
            long startTime = System.currentTimeMillis();
            try {
                controller.getBookListener()
                        .setPageTurnListener(new FrameChangeEvent(controller, pages, type, page));
                AppLogger.debug("处理拦截页面耗时: %dms.", System.currentTimeMillis() - startTime);
            } catch (Exception e) {
                AppLogger.debug("拦截页面数据出错: " + Log.getStackTraceString(e));
            }
        }
    }

    /**
     * 进行页面轮换
     */
    private synchronized void rotatePageViews(int previous, int next, int current) {
        // Builds the new order [previous, next, current] from the old indices. With (1,2,0), the
        // old current view moves to slot 0, the old next view to slot 1 and the old previous view
        // to slot 2. The pages array is not touched.
        ReaderPageView prevView = pageViews[previous];
        ReaderPageView nextView = pageViews[next];
        ReaderPageView currView = pageViews[current];

        pageViews[0] = prevView;
        pageViews[1] = nextView;
        pageViews[2] = currView;
    }

    /**
     * 缓存排版数据
     */
    private void cachePages(String chapterId, List<PageData> pageList) {
        // Get-or-create and filling the lists both happen inside the lock. The same
        // ChapterCache instance is reused, so lists handed out by getCachedPages see the new
        // content.
        synchronized (this) {
            ChapterCache chapterCache = this.chapterCache.get(chapterId);
            if (chapterCache == null) {
                chapterCache = new ChapterCache();
                this.chapterCache.put(chapterId, chapterCache);
            }

            chapterCache.pages.clear();
            chapterCache.pages.addAll(pageList);

            AppLogger.info("缓存章节排版数据, chapterId = %s, pageSize = %d", chapterId, chapterCache.pages.size());
        }
    }

    /**
     * The get-or-create step runs outside the lock, and only the list refill is synchronized. It
     * is called from the text measurer's ChapterDataEvent listener.
     */
    private void cacheOriginalPages(String chapterId, List<PageData> pageList) {
        ChapterCache chapterCache = this.chapterCache.get(chapterId);
        if (chapterCache == null) {
            chapterCache = new ChapterCache();
            this.chapterCache.put(chapterId, chapterCache);
        }

        synchronized (this) {
            chapterCache.originalPages.clear();
            chapterCache.originalPages.addAll(pageList);

            AppLogger.info("缓存章节原始数据, chapterId = %s, originalPageSize = %d", chapterId, chapterCache.originalPages.size());
        }
    }

    /**
     * The stored lines let layoutChapter skip createLayout on the next pagination and give
     * getParagraphLines something to search.
     */
    private void cacheLines(String chapterId, List<AbsLine> lineList) {
        ChapterCache chapterCache = this.chapterCache.get(chapterId);
        if (chapterCache == null) {
            chapterCache = new ChapterCache();
            this.chapterCache.put(chapterId, chapterCache);
        }

        synchronized (this) {
            chapterCache.lines.clear();
            chapterCache.lines.addAll(lineList);

            AppLogger.info("缓存章节分行数据, chapterId = %s, lineSize = %d", chapterId, chapterCache.lines.size());
        }
    }

    /**
     * Returns 0 for an uncached chapter, so getNextPage treats any next index as past the end and
     * moves on to the following chapter.
     */
    private int getPageCount(String chapterId) {
        List<PageData> pages = getCachedPages(chapterId);
        if (pages != null) {
            return pages.size();
        }

        return 0;
    }

    /**
     * 从缓存获取页面，没有则加载章节
     *
     * @param chapterId  章节Id
     * @param pageNumber 页码
     * @return 页面数据
     */
    private Single<PageData> loadPageOrFetch(String chapterId, int pageNumber) {
        // An empty id yields PageData.EMPTY. A cached page, with its number clamped, is emitted at
        // once. Otherwise the chapter is fetched, then laid out and cached in the same stream, on
        // whatever scheduler the caller subscribes on.
        if (TextUtils.isEmpty(chapterId)) {
            return Single.just(PageData.EMPTY);
        }

        PageData cached = getPageFromCache(chapterId, pageNumber);
        if (cached != null) {
            return Single.just(cached);
        }

        return requestChapter(chapterId)
                .map(bundle -> loadChapterPage(chapterId, pageNumber, bundle));
    }

    /**
     * 获取上一页面
     *
     * @param previous 页面数据
     * @return 上一页面
     */
    private PageData getPreviousPage(PageData previous) {
        // Uses the key from getNameForKey as the preceding chapter's id. Returns null without a
        // chapter index, or when this page is a line-less placeholder and that key is empty.
        ChapterIndex chapterList = getChapterList();
        if (chapterList == null) {
            return null;
        }

        String previousKey = chapterList.getNameForKey(previous.getChapterId());
        if (previous.getLineList().isEmpty() && TextUtils.isEmpty(previousKey)) {
            return null;
        }

        // For example, page 0 gives -1, and getPageFromCache clamps that to the last page of the
        // preceding chapter. The index -1 placeholder below gets the same clamping once that
        // chapter is loaded.
        int prevNumber = previous.getIndex() - 1;
        if (prevNumber < 0) {
            //检测是否有上一章，有则直接读取
            PageData pageFromCache = getPageFromCache(previousKey, prevNumber);
            if (pageFromCache != null) {
                return pageFromCache;
            }

            if (TextUtils.isEmpty(previousKey)) {
                return null;
            } else {
                return new PageData(previousKey, -1, "", Collections.<AbsLine>emptyList());
            }
        } else {
            PageData pageFromCache = getPageFromCache(previous.getChapterId(), prevNumber);
            if (pageFromCache == null) {
                // Placeholders have no lines. The loops in getPrevPageOf and getNextPageOf keep
                // stepping past pages until one reports isReady.
                pageFromCache = new PageData(previous.getChapterId(), prevNumber, "", Collections.<AbsLine>emptyList());
            }

            return pageFromCache;
        }
    }

    /**
     * 获取下一页面
     *
     * @param current 页面数据
     * @return 下一页面
     */
    private PageData getNextPage(PageData current) {
        // Uses the key from getTitleForKey as the following chapter's id. A line-less placeholder
        // always moves on to page 0 of that chapter.
        ChapterIndex chapterList = getChapterList();
        if (chapterList == null) {
            return null;
        }

        String nextKey = chapterList.getTitleForKey(current.getChapterId());
        if (current.getLineList().isEmpty()) {
            if (TextUtils.isEmpty(nextKey)) {
                return null;
            } else {
                return new PageData(nextKey, 0, "", Collections.<AbsLine>emptyList());
            }
        }

        int nextNumber = current.getIndex() + 1;
        // For example, with 10 cached pages, index 9 gives nextNumber 10, which is not below 10,
        // so the first page of the following chapter is used.
        if (nextNumber >= getPageCount(current.getChapterId())) {
            //检测是否有下一章，有则直接读取
            PageData pageFromCache = getPageFromCache(nextKey, 0);
            if (pageFromCache != null) {
                return pageFromCache;
            }

            if (TextUtils.isEmpty(nextKey)) {
                return null;
            } else {
                return new PageData(nextKey, 0, "", Collections.<AbsLine>emptyList());
            }
        } else {
            PageData pageFromCache = getPageFromCache(current.getChapterId(), nextNumber);
            if (pageFromCache == null) {
                pageFromCache = new PageData(current.getChapterId(), nextNumber, "", Collections.<AbsLine>emptyList());
                // Copies the current page's count onto the in-chapter placeholder. The
                // previous-page placeholder does not get this count.
                pageFromCache.setCount(current.getCount());
            }

            return pageFromCache;
        }
    }

    /**
     * Joins the text of matching LineText lines in cached order. Returns an empty string when the
     * chapter's lines are not cached.
     */
    public String getParagraphText(String chapterId, int paragraphIndex) {
        StringBuilder builder = new StringBuilder();
        List<AbsLine> paragraphLines = getParagraphLines(chapterId, paragraphIndex);
        for (AbsLine line : paragraphLines) {
            if (line instanceof LineText && ((LineText) line).getParagraphIndex() == paragraphIndex) {
                builder.append(((LineText) line).getText());
            }
        }

        return builder.toString();
    }

    @NonNull
    public List<AbsLine> getParagraphLines(String chapterId, int paragraphIndex) {
        List<AbsLine> result = new ArrayList<>();
        List<AbsLine> allLines = getCachedLines(chapterId);
        if (allLines == null) {
            return result;
        }

        for (AbsLine line : allLines) {
            if (line instanceof LineText && ((LineText) line).getParagraphIndex() == paragraphIndex) {
                result.add(line);
            }
        }

        return result;
    }

    @Override
    public void showPage(final PageData currentData, FrameChangeType type, int page) {
        // On a chapter change with page numbers shown, the current view is stretched back to its
        // full measured height.
        if (type == FrameChangeType.TYPE_CHAPTER_CHANGE && getSettings().isShowPageNumber()) {
            getCurrentView().setTop(0);
            getCurrentView().setBottom(getCurrentView().getMeasuredHeight());
        }
        if (currentData != null) {
            try {
                // Neighbours are resolved from the cache without notifying, then the views are
                // rebound. notifyFrameChange then starts the asynchronous load that replaces this
                // first window. Null data does nothing, and any exception is printed and dropped.
                this.updatePages(new PageData[]{
                        getPrevPageOf(currentData),
                        currentData,
                        getNextPageOf(currentData)
                }, type, false, page);

                this.refreshAllViews();
                this.notifyFrameChange(type, page);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 当前页的最后一行是否被阻断
     *
     * @return true or false
     */
    @Override
    public boolean isScrolling() {
        // Returns false when there is no current page or it has no final line.
        PageData currentData = pages[1];
        if (currentData != null) {
            AbsLine finalLine = currentData.getFinalLine();
            if (finalLine != null) {
                return finalLine.isBlocked();
            }
        }

        return false;
    }

    /**
     * 拦截点击事件
     */
    @Override
    public boolean handleTouch(int x, int y) {
        PageData currentData = pages[1];
        if (currentData != null) {
            AbsLine finalLine = currentData.getFinalLine();
            if (finalLine != null) {
                // Hands the hit test to the current page's final line. Returns false when there is
                // nothing to test.
                return finalLine.isOperationBlocked(x, y);
            }
        }

        return false;
    }

    /**
     * 只让当前页面显示行内容
     */
    @Override
    public void refresh() {
        for (ReaderPageView page : pageViews) {
            // Compares by identity rather than by loop index, so the view that rotatePageViews
            // moved into the middle slot is the one that shows its lines.
            if (page == pageViews[1]) {
                page.setLinesVisible(true);
            } else {
                page.setLinesVisible(false);
            }
        }
    }

    /**
     * 刷新当前页面数据
     *
     * @param data 当前页面的数据
     */
    public void refreshCurrentPage(PageData data) {
        // Intercept pages are never replaced. A page that is not ready always goes back through
        // showPage, which reloads it. A ready page that differs replaces slot 1 and is pushed to
        // the theme. A ready page that matches is only redrawn.
        ReaderPageView view = (ReaderPageView) getCurrentView();
        if (view != null) {
            PageData previous = view.getPageData();
            if (previous instanceof InterceptPageData) {
                AppLogger.debug("拦截页面不刷新， current: %s.", previous);
                return;
            }

            //如果之前就是同一页面且绘制成功就不需要再行重绘
            if (!isSamePage(previous, data)) {
                if (!data.isReady()) {
                    showPage(data, FrameChangeType.TYPE_PAGE_CHANGE, 0);
                } else {
                    pages[1] = data;
                    controller.getReaderTheme().onEvent(new PageUpdate(pageViews[1], pages[1]));
                }
            } else {
                if (!data.isReady()) {
                    showPage(data, FrameChangeType.TYPE_PAGE_CHANGE, 0);
                } else {
                    view.invalidate();
                }
            }
        }
    }

    /**
     * 刷新下一页面的数据
     *
     * @param data 当前页面的数据
     */
    public void refreshNextPage(PageData data) {
        // Unlike refreshCurrentPage, there is no readiness check: a different page replaces slot 2
        // directly and a matching one is only redrawn. refreshPreviousPage below does the same for
        // slot 0.
        ReaderPageView view = (ReaderPageView) getNextView();
        if (view != null) {
            PageData next = view.getPageData();
            if (next instanceof InterceptPageData) {
                AppLogger.debug("拦截页面不刷新， next: %s.", next);
                return;
            }

            //如果之前就是同一页面且绘制成功就不需要再行重绘
            if (!isSamePage(next, data)) {
                pages[2] = data;
                controller.getReaderTheme().onEvent(new PageUpdate(pageViews[2], pages[2]));
            } else {
                view.invalidate();
            }
        }
    }

    /**
     * 刷新上一页面的数据
     *
     * @param data 当前页面的数据
     */
    public void refreshPreviousPage(PageData data) {
        ReaderPageView view = (ReaderPageView) getPrevView();
        if (view != null) {
            PageData next = view.getPageData();
            if (next instanceof InterceptPageData) {
                AppLogger.debug("拦截页面不刷新， previous: %s.", next);
                return;
            }

            //如果之前就是同一页面且绘制成功就不需要再行重绘
            if (!isSamePage(next, data)) {
                pages[0] = data;
                controller.getReaderTheme().onEvent(new PageUpdate(pageViews[0], pages[0]));
            } else {
                view.invalidate();
            }
        }
    }

    /**
     * 当前界面的view
     *
     * @return 当前可见页面的view
     */
    @Override
    public View getCurrentView() {
        return pageViews[1];
    }

    @Override
    public PageData getCurrentPageData() {
        return pages[1];
    }

    public boolean hasCachedPage(PageData page) {
        // Because getPageFromCache clamps the page number, any index in a cached, non-empty
        // chapter counts as cached. A null page never does.
        if (page == null) {
            return false;
        } else {
            PageData pageFromCache = getPageFromCache(page.getChapterId(), page.getIndex());
            return pageFromCache != null;
        }
    }

    /**
     * 获取指定页面的上一页面
     *
     * @param current 当前页面
     * @return 数据为可用数据
     */
    @Override
    public PageData getPrevPageOf(PageData current) {
        // An intercept page carries its own neighbours. An empty stored neighbour is swapped for
        // its cached version and written back, so later calls reuse it.
        if (current instanceof InterceptPageData) {
            InterceptPageData interceptPageData = (InterceptPageData) current;
            interceptPageData.setPrevious(resolveCachedPage(interceptPageData.getPrevious()));
            return interceptPageData.getPrevious();
        }

        PageData prevPage = getPreviousPage(current);
        // Walks backward until a page reports isReady. Returns null when the walk runs out of
        // chapters.
        while (prevPage != null && !prevPage.isReady()) {
            prevPage = getPreviousPage(prevPage);
        }
        return prevPage;
    }

    @Nullable
    private PageData resolveCachedPage(PageData page) {
        if (page != null && page.getLineList().isEmpty()) {
            PageData pageFromCache = getPageFromCache(page.getChapterId(), page.getIndex());
            if (pageFromCache != null) {
                return pageFromCache;
            }
        }

        return page;
    }

    @Override
    public PageData getNextPageOf(PageData current) {
        // Mirrors getPrevPageOf: intercept neighbours are resolved from the cache, and other pages
        // walk forward until one is ready.
        if (current instanceof InterceptPageData) {
            InterceptPageData interceptPageData = (InterceptPageData) current;
            interceptPageData.setNext(resolveCachedPage(interceptPageData.getNext()));
            return interceptPageData.getNext();
        }

        PageData nextPage = getNextPage(current);
        while (nextPage != null && !nextPage.isReady()) {
            nextPage = getNextPage(nextPage);
        }
        return nextPage;
    }

    @Override
    public PageData getNextPageData() {
        return pages[2];
    }

    @Override
    public PageData getPrevPageData() {
        return pages[0];
    }

    public Single<PageData> reloadChapter(String chapterId) {
        AppLogger.info("重新加载章节数据: %s.", chapterId);
        // Re-paginates on io and emits pages[1] on the main thread, not a page from the new
        // layout; views are not updated here. Cached lines are reused, so only pagination runs
        // again unless the chapter's lines are gone.
        return requestChapter(chapterId)
                .map(bundle -> reloadChapterPages(chapterId, bundle))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public void removeChapterCache(String chapterId) {
        // Removal goes through the LRU cache, so entryRemoved posts the chapter id as well.
        if (this.chapterCache.get(chapterId) != null) {
            this.chapterCache.remove(chapterId);
        }
    }

    /**
     * 销毁逻辑
     */
    @Override
    public void destroy() {
        // Every cached chapter is reported through entryRemoved before the controller is dropped.
        // Afterwards, methods that check for a controller return early.
        clearCache(new CacheClearRequest());

        if (loadTask != null && !loadTask.isDisposed()) {
            AppLogger.debug("有任务还在执行，直接取消");
            loadTask.dispose();
        }

        controller = null;
    }

    public void refreshAllViews() {
        if (controller == null) {
            return;
        }
        ReaderEventListener listener = controller.getReaderTheme();
        // Sends one PageUpdate per slot, null pages included, before refresh decides which view
        // shows its lines.
        for (int i = 0; i < pages.length; i++) {
            listener.onEvent(new PageUpdate(pageViews[i], pages[i]));
        }
        refresh();
    }

    /**
     * Returns a cold Completable, so nothing loads until preloadAdjacent subscribes. An intercept
     * page's stored neighbours are used as they are.
     */
    public Completable buildAdjacentCompletable(PageData data) {
        PageData previous;
        PageData next;

        if (data instanceof InterceptPageData) {
            InterceptPageData interceptPageData = (InterceptPageData) data;
            previous = interceptPageData.getPrevious();
            next = interceptPageData.getNext();
        } else {
            // A line-less copy at index 0 makes the neighbour lookups resolve to adjacent chapters
            // instead of pages in this chapter. The previous neighbour is the last page of the
            // chapter before, reached by clamping, and the next neighbour is page 0 of the chapter
            // after.
            PageData copy = new PageData(data.getChapterId(), 0, data.getName(), Collections.<AbsLine>emptyList());
            previous = getPrevPageOf(copy);
            next = getNextPageOf(copy);
        }

        boolean previousReady = previous == null || hasCachedPage(previous);
        boolean nextReady = next == null || hasCachedPage(next);

        // Completes at once when each neighbour is absent or cached. Otherwise both neighbours
        // load in parallel, and errors are logged and turned into completion.
        if (previousReady && nextReady) {
            return Completable.complete();
        } else {
            return Single.zip(
                    loadAdjacentPage(previous),
                    loadAdjacentPage(next),
                    (p, n) -> attachNeighbors(data, p, n))
                    .onErrorReturn(error -> logPreloadError(error))
                    .flatMapCompletable(o -> Completable.complete());
        }
    }

    /**
     * Only intercept pages receive the loaded neighbours; a missing neighbour arrives as
     * PageData.EMPTY. The returned object is a placeholder value for zip.
     */
    private static Object attachNeighbors(PageData data, Result2<PageData> previousResultOf, Result2<PageData> nextResultOf) throws Exception {
        if (data instanceof InterceptPageData) {
            InterceptPageData interceptPageData = (InterceptPageData) data;
            interceptPageData.setPrevious(previousResultOf.data);
            interceptPageData.setNext(nextResultOf.data);
        }

        return Object.class;
    }

    private static Object logPreloadError(Throwable error) throws Exception {
        AppLogger.info("预加载数据异常，error = %s", Log.getStackTraceString(error));
        return Object.class;
    }

    /**
     * 预加载附近页面数据
     *
     * @param data 当前页面
     */
    private void preloadAdjacent(PageData data) {
        // Does nothing unless isShowBattery is set on the page provider.
        if (!controller.getPageProvider().isShowBattery()) {
            return;
        }

        Completable completable = buildAdjacentCompletable(data);

        int turnMode = getSettings().getPageTurnMode();
        boolean showPageNumber = getSettings().isShowPageNumber();
        boolean isSamePage = data.getCount() <= 1;

        // With page numbers shown, a page count of at most one, or an intercept page, the
        // Completable is subscribed directly. Otherwise its completion is moved to the io
        // scheduler and interruptions are logged.
        if (showPageNumber || isSamePage || data instanceof InterceptPageData) {
            try {
                completable.subscribe();
            } catch (Exception error) {
                AppLogger.debug("准备附近数据 current = %s 被中断了，turnMode = %s, error = %s",
                        data, turnMode, Log.getStackTraceString(error));
            }
        } else {
            completable
                    .observeOn(Schedulers.io())
                    .onErrorResumeNext(error -> onPreloadInterrupted(data, turnMode, error))
                    .subscribe();
        }
    }

    private static CompletableSource onPreloadInterrupted(PageData data, int turnMode, Throwable error) throws Exception {
        AppLogger.debug("准备附近数据 current = %s 被中断了，turnMode = %s, error = %s",
                data, turnMode, Log.getStackTraceString(error));
        return Completable.complete();
    }

    private Single<Result2<PageData>> loadAdjacentPage(PageData current) {
        // Never emits an error. A null page becomes PageData.EMPTY, an intercept page passes
        // through unloaded, and a failed load becomes an error Result2 that carries the throwable.
        if (current == null) {
            return Single.just(new Result2<PageData>(PageData.EMPTY, null));
        }

        if (current instanceof InterceptPageData) {
            return Single.just(new Result2<>(current, null));
        } else {
            return loadPageOrFetch(current.getChapterId(), current.getIndex())
                    .map(page -> wrapResult(page))
                    .onErrorReturn(error -> wrapError(error));
        }
    }

    private Result2<PageData> resolveReadyPage(PageData data, Result2<PageData> result) throws Exception {
        // Uses the loaded page unless the result has an error or is empty; then the requested page
        // is used instead. It steps back through getPrevPageOf until a page is ready, and falls
        // back to the chosen page if that walk ends in null.
        PageData loadedData = !result.hasError() && !result.isEmpty() ? result.data : data;
        PageData pageData = loadedData;
        while (pageData != null && !pageData.isReady()) {
            AppLogger.debug("页面数据还没有准备好: %s", pageData);
            pageData = getPrevPageOf(pageData);
        }
        if (pageData == null) {
            pageData = loadedData;
        }

        // Keeps the original throwable with the chosen page, so applyChapterFrames can still tag
        // the error. This runs inside notifyFrameChange's map, so the preload below starts on the
        // io scheduler.
        Result2<PageData> resultOf = new Result2<>(pageData, result.getThrowable());
        pageData.setTag("reader_lib_source", pageData.getTag("reader_lib_source"));

        if (pageData.getChapterId() != null) {
            preloadAdjacent(pageData);
        }

        return resultOf;
    }

    private static Result2<PageData> wrapResult(PageData page) throws Exception {
        return new Result2<>(page, null);
    }

    private static Result2<PageData> wrapError(Throwable error) throws Exception {
        AppLogger.info("章节加载出错了，error = %s", Log.getStackTraceString(error));
        return Result2.error(error);
    }

    /**
     * 刷新数据
     *
     * @param chapterId 章节号
     */
    private PageData reloadChapterPages(String chapterId, PageBundle bundle) throws Exception {
        // Layout reuses cached lines when present. The new pages replace the cache in place, and
        // the caller gets the current slot, not a page from the new layout.
        List<PageData> pageDatas = layoutChapter(bundle);

        AppLogger.info("重新加载章节数据成功: %s", chapterId);
        cachePages(chapterId, pageDatas);

        return getCurrentPageData();
    }

    public void clearCache(@NonNull CacheClearRequest request) {
        AppLogger.debug("clear cache: %s.", request);
        // An empty id array evicts everything. Otherwise the ids act as a keep-list: every other
        // chapter is removed.
        if (request.getChapterIds().length == 0) {
            chapterCache.evictAll();
        } else {
            HashSet<String> chapterIds = new HashSet<>(request.getChapterIds().length);
            Collections.addAll(chapterIds, request.getChapterIds());
            // Iterating a snapshot lets entries be removed from the live cache during the loop.
            // Each removal passes through entryRemoved.
            Map<String, ChapterCache> chapterCacheMap = chapterCache.snapshot();
            //移除不在保留列表中的章节
            for (Map.Entry<String, ChapterCache> entry : chapterCacheMap.entrySet()) {
                if (!chapterIds.contains(entry.getKey())) {
                    chapterCache.remove(entry.getKey());
                }
            }

            System.gc();
        }
    }

    /**
     * 获取指定章的缓存数据
     *
     * @param chapterId 章节Id
     * @return null 或 缓存的页面
     */
    @Nullable
    public List<PageData> getCachedPages(String chapterId) {
        // Returns the live list, which cachePages refills in place; callers see later layouts
        // without asking again.
        ChapterCache chapterCache = this.chapterCache.get(chapterId);
        if (chapterCache != null) {
            return chapterCache.pages;
        }
        return null;
    }

    public List<String> getCachedChapterIds() {
        // LruCache.snapshot orders keys from least to most recently accessed, so the list follows
        // the same order.
        Map<String, ChapterCache> snapshot = chapterCache.snapshot();
        return new ArrayList<>(snapshot.keySet());
    }

    @Nullable
    public List<PageData> getCachedOriginalPages(String chapterId) {
        // Returns the live list filled by ChapterDataEvent. It is empty when the chapter was
        // cached before any such event arrived.
        ChapterCache chapterCache = this.chapterCache.get(chapterId);
        if (chapterCache != null) {
            return chapterCache.originalPages;
        }
        return null;
    }

    @NonNull
    public ReaderSettings getSettings() {
        // The page provider serves as the settings. Returns null when no controller is attached.
        if (controller == null) {
            return null;
        } else {
            return controller.getPageProvider();
        }
    }

    @Nullable
    public List<AbsLine> getCachedLines(String chapterId) {
        // Returns the live list of laid-out lines that layoutChapter reuses to skip createLayout.
        ChapterCache chapterCache = this.chapterCache.get(chapterId);
        if (chapterCache != null) {
            return chapterCache.lines;
        }

        return null;
    }

    public ChapterIndex getChapterList() {
        // Returns null without a controller, which makes getPreviousPage and getNextPage return
        // null as well.
        if (controller == null) {
            return null;
        } else {
            return controller.getIndexProvider();
        }
    }

    @Override
    public void clearAllCache() {
        clearCache(new CacheClearRequest());
    }

    @Override
    @CallSuper
    public void flipToNext() {
        // Neither rotates views nor changes slots. It only resets line visibility and posts a
        // PageRefreshEvent for the current page, and only while a controller is attached.
        PageData currentData = pages[1];
        if (currentData != null) {
            refresh();
            ReaderEngine sdkContext = controller;
            if (sdkContext == null) {
                return;
            }
            sdkContext.getTextMeasurer().post(new PageRefreshEvent(currentData));
        }
    }

    @Override
    public void flipToPrev() {
        // Moves the view that held the next page into the middle slot, then shows pages[2] as the
        // new current page with offset 1. showPage recomputes all three slots, so data and views
        // line up again.
        this.rotatePageViews(1, 2, 0);
        showPage(pages[2], FrameChangeType.TYPE_PAGE_CHANGE, 1);
    }

    @Override
    public View getNextView() {
        return pageViews[2];
    }

    @Override
    public View getPrevView() {
        return pageViews[0];
    }

    @Override
    public void notifyFrameChange(FrameChangeType type, int page) {
        // Captures pages[1] when called. Loading and page resolution run on io, the result is
        // applied on the main thread, and errors are only logged.
        if (loadTask != null && !loadTask.isDisposed()) {
            AppLogger.debug("新的任务启动的时候，上一个加载任务还没结束");
            loadTask.dispose();
        }

        PageData currentData = pages[1];
        loadTask = loadAdjacentPage(currentData)
                .map(result -> resolveReadyPage(currentData, result))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> applyLoadedChapter(type, page, result),
                        error -> AppLogger.info("章节加载出错了，error = %s", Log.getStackTraceString(error)));
    }

    private void applyLoadedChapter(FrameChangeType type, int page, Result2<PageData> result) throws Exception {
        // The window is rebuilt and the views are updated before PageChangedEvent announces the
        // page offset.
        applyChapterFrames(result, type, page);
        refreshAllViews();
        controller.getTextMeasurer().post(new PageChangedEvent(page));
    }

    /**
     * 更新章节数据
     *
     * @param dataResultOf 当前章节数据
     */
    private void applyChapterFrames(Result2<PageData> dataResultOf, FrameChangeType type, int page) {
        // On error, the current page stays in place and is tagged with the throwable. On success,
        // it is replaced by the loaded page and the tag is cleared. Neighbours are then rebuilt
        // from the new current page and announced through FrameChangeEvent.
        PageData[] datas = new PageData[3];
        datas[1] = pages[1];

        PageData currentData;
        if (dataResultOf.hasError()) {
            datas[1].setTag("key_reader_error_throwable", dataResultOf.getThrowable());
            AppLogger.info("章节加载有错：error = %s", dataResultOf.toString());
        } else {
            datas[1] = dataResultOf.data;
            datas[1].setTag("key_reader_error_throwable", null);
        }
        currentData = datas[1];
        datas[0] = getPrevPageOf(currentData);
        datas[2] = getNextPageOf(currentData);

        updatePages(datas, type, true, page);

        controller.getTextMeasurer().post(new PageRefreshEvent(currentData));
    }

    @Override
    public void cancelFlip() {
        // Moves the view that held the previous page into the middle slot, then shows pages[0] as
        // current with offset -1.
        this.rotatePageViews(2, 0, 1);
        showPage(pages[0], FrameChangeType.TYPE_PAGE_CHANGE, -1);
    }

    @Override
    public void attach(ReaderEngine readerController) {
        // super.attach runs first so that initCache sees the controller.
        super.attach(readerController);
        initCache();
    }

    @Override
    public boolean hasNextPage() {
        // Counts any non-null slot, including empty placeholders.
        return pages[2] != null;
    }

    @Override
    public boolean hasPrevPage() {
        return pages[0] != null;
    }

    /**
     * 加载章节
     *
     * @param chapterId 章节Id
     * @return 对应的页面
     */
    private PageData loadChapterPage(final String chapterId, int pageNumber, PageBundle bundle) throws Exception {
        // With a supported layout, the pages are cached and the request is read back with
        // clamping; for example, page 12 of an 8-page chapter returns index 7. A miss throws
        // ReaderException -6. An unsupported layout is not cached and returns its first page, or
        // null.
        List<PageData> pageDatas = layoutChapter(bundle);

        PageData current;
        if (bundle.getLayout().isSupported()) {
            cachePages(chapterId, pageDatas);
            current = getPageFromCache(chapterId, pageNumber);
            if (current == null) {
                throw new ReaderException(-6,
                        String.format("获取数据失败,size = %s, chapterId = %s,pageNumber=%s",
                                pageDatas.size(), chapterId, pageNumber));
            }
        } else {
            current = pageDatas.size() > 0 ? pageDatas.get(0) : null;
        }

        return current;
    }

    private List<PageData> layoutChapter(PageBundle bundle) {
        // Keys the cache by the layout's file path rather than by the requested id. Lines created
        // here are cached only when the layout is supported.
        String chapterId = bundle.getLayout().getFilePath();
        long startTime = System.currentTimeMillis();
        List<AbsLine> lineList;
        ChapterCache cache = chapterCache.get(chapterId);
        if (cache != null && cache.lines != null && !cache.lines.isEmpty()) {
            AppLogger.info("使用缓存分行数据, chapterId = %s.", chapterId);
            lineList = cache.lines;
        } else {
            lineList = controller.getDisplayProvider()
                    .createLayout(new ChapterContent(controller, chapterId, bundle.getPageList()))
                    .getLines();
            if (bundle.getLayout().isSupported()) {
                cacheLines(chapterId, lineList);
            }
        }
        AppLogger.info("排版分行完成，chapterId = %s, 耗时: %dms, 行数: %d.", chapterId, (System.currentTimeMillis() - startTime), lineList.size());

        return typesetLines(controller, lineList, bundle.getLayout());
    }

    private Single<PageBundle> requestChapter(String chapterId) {
        // The start time is taken when the Single is built, so the logged time also covers any
        // wait before subscription.
        long startTime = System.currentTimeMillis();
        return controller.getDataProvider()
                .fetchChapter(new TextSegment(controller, chapterId))
                .doOnSuccess(pageBundle -> logLoadTime(chapterId, startTime, pageBundle));
    }

    private static void logLoadTime(String chapterId, long startTime, PageBundle pageBundle) throws Exception {
        AppLogger.info("获取章节内容, chapterId = %s, 耗时: %dms.", chapterId, (System.currentTimeMillis() - startTime));
    }

    /**
     * 执行排版
     *
     * @param lineList 分行信息
     * @return 排版后的数据
     */
    private List<PageData> typesetLines(ReaderEngine engine, List<AbsLine> lineList, FontOption fontOption) {
        LayoutInput input = new LayoutInput(engine, lineList, fontOption);
        // Copies the engine's plugins into a new list so that appending LinePagingProcessor as the
        // last step leaves the engine's own list unchanged. ChainLink starts at index 0 and passes
        // the input through each step in order.
        ArrayList finalList = new ArrayList<>(engine.getPlugins());
        finalList.add(new LinePagingProcessor());

        ChainLink link = new ChainLink(input, finalList, 0);
        PageResult result = null;
        long startTime = System.currentTimeMillis();
        try {
            result = link.proceed(input);
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppLogger.info("最终排版完成. chapterId = %s, page size = %d. 耗时: %dms.", fontOption.getFilePath(), result.getPages().size(), (System.currentTimeMillis() - startTime));
        return result.getPages();
    }

    /**
     * The three lists are never reassigned, only refilled in place, so references returned by the
     * getters stay current. pages holds paginated output, originalPages holds event-supplied
     * pages, and lines holds the line layout.
     */
    private static class ChapterCache {
        List<PageData> pages = new ArrayList<>();
        List<PageData> originalPages = new ArrayList<>();
        List<AbsLine> lines = new ArrayList<>();
    }
}
