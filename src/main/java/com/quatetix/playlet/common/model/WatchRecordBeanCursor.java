/*
 * Writes WatchRecordBean objects into an ObjectBox store, keyed by bookId instead of a field named
 * id. put sends the four strings and then two batches of numeric fields over three collect calls.
 * The first call opens the put, the middle one with flag 0 adds to it, and only the last, which
 * carries the bookId, completes it and returns the stored ID. Property IDs are copied from
 * WatchRecordBean_ once, when the class loads.
 */
package com.quatetix.playlet.common.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor of entity "WatchRecordBean".
 */
public final class WatchRecordBeanCursor extends Cursor<WatchRecordBean> {
    @Internal
    static final class Factory implements CursorFactory<WatchRecordBean> {
        @Override
        public Cursor<WatchRecordBean> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new WatchRecordBeanCursor(tx, cursor, boxStore);
        }
    }

    private static final WatchRecordBean_.WatchRecordBeanIdGetter ID_GETTER = WatchRecordBean_.__ID_GETTER;

    private final static int __ID_bookName = WatchRecordBean_.bookName.id;
    private final static int __ID_chapterId = WatchRecordBean_.chapterId.id;
    private final static int __ID_chapterOrder = WatchRecordBean_.chapterOrder.id;
    private final static int __ID_chapterName = WatchRecordBean_.chapterName.id;
    private final static int __ID_coverUrl = WatchRecordBean_.coverUrl.id;
    private final static int __ID_updateTime = WatchRecordBean_.updateTime.id;
    private final static int __ID_onlineChapters = WatchRecordBean_.onlineChapters.id;
    private final static int __ID_chapters = WatchRecordBean_.chapters.id;
    private final static int __ID_watchDuration = WatchRecordBean_.watchDuration.id;
    private final static int __ID_userId = WatchRecordBean_.userId.id;
    private final static int __ID_isNovel = WatchRecordBean_.isNovel.id;
    private final static int __ID_readLines = WatchRecordBean_.readLines.id;


    public WatchRecordBeanCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, WatchRecordBean_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(WatchRecordBean entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public long put(WatchRecordBean entity) {
        // A null string is sent with property ID 0, so its slot is left out of the write.
        String bookName = entity.getBookName();
        int __id = bookName != null ? __ID_bookName : 0;
        String chapterName = entity.getChapterName();
        int __id2 = chapterName != null ? __ID_chapterName : 0;
        String coverUrl = entity.getCoverUrl();
        int __id3 = coverUrl != null ? __ID_coverUrl : 0;
        String updateTime = entity.getUpdateTime();
        int __id4 = updateTime != null ? __ID_updateTime : 0;

        // Flag 1 starts a put, flag 2 completes it
        Cursor.collect400000(cursor, 0, 1,
                __id, bookName, __id2, chapterName, __id3, coverUrl, __id4, updateTime);

        // chapterOrder is a nullable Integer, and __id6 is 0 when it is null.
        Integer chapterOrder = entity.getChapterOrder();
        int __id6 = chapterOrder != null ? __ID_chapterOrder : 0;

        // Flag 0 continues the put opened above. The ternary unboxes chapterOrder only when __id6
        // is nonzero. A null value therefore sends 0 and 0 instead of throwing a
        // NullPointerException, while a value of 5 sends the real ID and 5.
        Cursor.collect004000(cursor, 0, 0,
                __ID_watchDuration, entity.getWatchDuration(),
                __ID_chapterId, entity.getChapterId(),
                __id6, __id6 != 0 ? chapterOrder : 0,
                __ID_onlineChapters, entity.getOnlineChapters());

        Integer readLines = entity.getReadLines();
        int __id7 = readLines != null ? __ID_readLines : 0;
        // This call completes the put with entity.getBookId() as the record ID. readLines has the
        // same null guard as chapterOrder, and isNovel is sent as 1 for true and 0 for false.
        long id =
                Cursor.collect004000(cursor, entity.getBookId(), 2,
                        __ID_chapters, entity.getChapters(),
                        __ID_userId, entity.getUserId(),
                        __id7, __id7 != 0 ? readLines : 0,
                        __ID_isNovel, entity.isNovel() ? 1 : 0
                );

        // The returned ID goes into bookId, the entity's ID field, so a later put of the same
        // object updates the same record.
        entity.setBookId(id);
        return id;
    }

}
