/*
 * Assembles a reader from a set of collaborators and hands each one a reference back to the
 * finished engine. Builder collects the parts. It rejects a missing indexProvider,
 * bookDataProvider or dataProvider, and fills five other empty slots with default implementations
 * before calling the constructor. The constructor copies every part into a field and only then
 * offers the engine to each part that implements ReaderHost, core parts first and plugins second.
 * Callers then run initialize to pass the core parts to BroadcastUtil, and reach any part
 * afterwards through the getters.
 */
package com.quatetix.reader.readerlib;

import android.content.Context;

import androidx.annotation.NonNull;

import com.quatetix.reader.readerlib.pager.TouchListener;
import com.quatetix.reader.readerlib.support.ChapterPager;
import com.quatetix.reader.readerlib.support.DefaultChapterPager;
import com.quatetix.reader.readerlib.support.EmptyPagerListener;
import com.quatetix.reader.readerlib.support.TextLineParser;
import com.quatetix.reader.readerlib.support.ViewportRectProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import eventbus.EventBus;
import eventbus.EventBusImpl;

import reader.paging.PageProcessor;

import reader.view.ChapterDataView;
import reader.view.ChapterIndex;
import reader.view.ChapterLoader;
import reader.view.PageLayoutFactory;
import reader.view.PageRenderer;
import reader.view.ReaderEventListener;
import reader.view.ReaderHost;
import reader.view.ReaderPageListener;
import reader.view.ReaderSettings;
import reader.view.ViewportSource;

import util.BroadcastUtil;

public class ReaderEngine {

    @NonNull
    private final ReaderSettings pageProvider;
    @NonNull
    private final Context context;
    @NonNull
    private final ChapterPager pager;
    @NonNull
    private final ReaderPageListener bookListener;
    @NonNull
    private ReaderEventListener readerTheme;
    /**
     * Filled once in the constructor from the builder. getPlugins hands out this same list, so an
     * entry added to it later is never passed to attach.
     */
    @NonNull
    private final List<PageProcessor> plugins = new ArrayList<>();
    @NonNull
    private final ChapterLoader dataProvider;
    @NonNull
    private final PageRenderer chapterProvider;
    @NonNull
    private final ChapterIndex indexProvider;
    @NonNull
    private final TouchListener pageFactory;
    @NonNull
    private final PageLayoutFactory displayProvider;
    @NonNull
    private final ViewportSource statusProvider;
    @NonNull
    private final ChapterDataView bookDataProvider;
    @NonNull
    private final EventBus textMeasurer;

    /**
     * Every field is assigned before attachComponents runs, because attach receives this; a part
     * that read another part through a getter during attach would otherwise get null.
     */
    public ReaderEngine(Builder builder) {

        context = builder.context;
        pageProvider = builder.pageProvider;
        bookDataProvider = builder.bookDataProvider;
        displayProvider = builder.displayProvider;
        statusProvider = builder.statusProvider;
        indexProvider = builder.indexProvider;
        dataProvider = builder.dataProvider;
        pager = builder.pager;
        textMeasurer = builder.textMeasurer;
        chapterProvider = builder.chapterProvider;
        readerTheme = builder.readerTheme;
        bookListener = builder.bookListener;
        // Copies the builder's entries into this engine's own list, so later addPlugins calls on
        // the same builder do not reach this engine.
        plugins.addAll(builder.plugins);
        pageFactory = builder.pageFactory;

        // the page factory and the plugins are attached here as well
        attachComponents(pageProvider, displayProvider, indexProvider, bookDataProvider,
                dataProvider, pager, chapterProvider, statusProvider, textMeasurer,
                readerTheme, bookListener, pageFactory);
        // Plugins go in a second pass, so every core part has already been attached before the
        // first plugin is. With no plugins the empty array makes attachComponents return at once.
        // A plugin added twice through addPlugins sits twice in the list and is attached twice.
        attachComponents(plugins.toArray());
    }

    /**
     * Offers this engine to each argument that implements ReaderHost and skips the others; null
     * entries fail the instanceof test and are skipped too.
     */
    private void attachComponents(Object... attachObjs) {
        if (attachObjs == null || attachObjs.length == 0) {
            return;
        }
        for (Object o : attachObjs) {
            // Each attach has its own try block, so an exception from one part is only printed and
            // the loop moves on to the next. The failing part stays in its field and construction
            // still completes.
            try {
                if (o instanceof ReaderHost) {
                    final ReaderHost attachObj = (ReaderHost) o;
                    attachObj.attach(this);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Like attachComponents, this passes pageFactory as well. The plugin list is not passed.
     */
    public void initialize() {
        // Neither the constructor nor the builder calls this, so the caller runs it after build;
        // by then every part has already gone through attach.
        BroadcastUtil.broadcast(pageProvider, indexProvider, bookDataProvider, dataProvider, displayProvider,
                statusProvider, readerTheme, bookListener, chapterProvider, pager,
                pageFactory, textMeasurer);
    }

    @NonNull
    public ChapterDataView getBookDataProvider() {
        return bookDataProvider;
    }

    @NonNull
    public ReaderSettings getPageProvider() {
        return pageProvider;
    }

    @NonNull
    public Context getContext() {
        return context;
    }

    @NonNull
    public ChapterPager getPager() {
        return pager;
    }

    @NonNull
    public ReaderPageListener getBookListener() {
        return bookListener;
    }

    @NonNull
    public ChapterLoader getDataProvider() {
        return dataProvider;
    }

    @NonNull
    public PageRenderer getChapterProvider() {
        return chapterProvider;
    }

    @NonNull
    public ChapterIndex getIndexProvider() {
        return indexProvider;
    }

    @NonNull
    public TouchListener getPageFactory() {
        return pageFactory;
    }

    @NonNull
    public PageLayoutFactory getDisplayProvider() {
        return displayProvider;
    }

    @NonNull
    public List<PageProcessor> getPlugins() {
        return plugins;
    }

    @NonNull
    public EventBus getTextMeasurer() {
        return textMeasurer;
    }

    @NonNull
    public ViewportSource getStatusProvider() {
        return statusProvider;
    }

    @NonNull
    public ReaderEventListener getReaderTheme() {
        return readerTheme;
    }

    public static class Builder {

        private Context context;
        /**
         * No Builder method assigns pager or textMeasurer, so build installs DefaultChapterPager
         * and EventBusImpl in those two slots.
         */
        private ChapterPager pager;
        private ChapterIndex indexProvider;
        private ChapterLoader dataProvider;
        private PageLayoutFactory displayProvider;
        private ViewportSource statusProvider;
        private ChapterDataView bookDataProvider;
        private EventBus textMeasurer;
        private PageRenderer chapterProvider;
        private ReaderSettings pageProvider;
        private ReaderEventListener readerTheme;
        private TouchListener pageFactory;
        private ReaderPageListener bookListener;
        private List<PageProcessor> plugins = new ArrayList<>();

        /**
         * Context is the only value needed up front. The other parts arrive through the chained
         * setters, and the mandatory ones are checked only when build runs.
         */
        public Builder(@NonNull Context mContext) {
            context = mContext;
        }

        /**
         * Appends in argument order and keeps duplicates; the list is copied into the engine when
         * build constructs it.
         */
        public Builder addPlugins(PageProcessor... provider) {

            Collections.addAll(plugins, provider);

            return this;
        }

        public Builder setBookDataProvider(ChapterDataView bookDataProvider) {
            this.bookDataProvider = bookDataProvider;
            return this;
        }

        /**
         * Throws RuntimeException for the first null among indexProvider, bookDataProvider and
         * dataProvider, checked in that order, so a builder missing all three reports
         * indexProvider. Defaults are written into the builder's own fields, so calling build
         * twice gives both engines the same default instances.
         */
        public ReaderEngine build() {

            if (indexProvider == null) {
                throw new RuntimeException("indexProvider cannot be null");
            }
            if (bookDataProvider == null) {
                throw new RuntimeException("bookDataProvider cannot be null");
            }
            if (dataProvider == null) {
                throw new RuntimeException("dataProvider cannot be null");
            }
            // Only null slots are replaced. pageProvider, chapterProvider, readerTheme and
            // bookListener have no default and pass through exactly as set.
            if (pager == null) {
                pager = new DefaultChapterPager();
            }
            if (textMeasurer == null) {
                textMeasurer = new EventBusImpl();
            }
            if (displayProvider == null) {
                displayProvider = new TextLineParser();
            }
            if (statusProvider == null) {
                statusProvider = new ViewportRectProvider();
            }
            if (pageFactory == null) {
                pageFactory = new EmptyPagerListener();
            }

            return new ReaderEngine(this);
        }

        public Builder setPageProvider(ReaderSettings pageProvider) {
            this.pageProvider = pageProvider;
            return this;
        }

        public Builder setBookListener(ReaderPageListener bookListener) {
            this.bookListener = bookListener;
            return this;
        }

        public Builder setDataProvider(ChapterLoader dataProvider) {
            this.dataProvider = dataProvider;
            return this;
        }

        public Builder setChapterProvider(PageRenderer chapterProvider) {
            this.chapterProvider = chapterProvider;
            return this;
        }

        public Builder setIndexProvider(ChapterIndex indexProvider) {
            this.indexProvider = indexProvider;
            return this;
        }

        public Builder setPageFactory(TouchListener pageFactory) {
            this.pageFactory = pageFactory;
            return this;
        }

        public Builder setDisplayProvider(PageLayoutFactory displayProvider) {
            this.displayProvider = displayProvider;
            return this;
        }

        public Builder setStatusProvider(ViewportSource statusProvider) {
            this.statusProvider = statusProvider;
            return this;
        }

        public Builder setReaderTheme(ReaderEventListener readerTheme) {
            this.readerTheme = readerTheme;
            return this;
        }
    }

}
