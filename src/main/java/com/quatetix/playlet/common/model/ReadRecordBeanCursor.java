/*
 * Writes ReadRecordBean objects into an ObjectBox store. The store builds a ReadRecordBeanCursor
 * through the nested Factory, and put hands each property to the native cursor in two collect
 * calls. Property IDs are read once from ReadRecordBean_ into static fields, so every put reuses
 * them. The ID passed to the last call picks the record to write, and the ID that call returns is
 * stored back on the entity.
 */
package com.quatetix.playlet.common.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor of entity "ReadRecordBean".
 */
public final class ReadRecordBeanCursor extends Cursor<ReadRecordBean> {
    /**
     * ReadRecordBean_.__CURSOR_FACTORY holds an instance of this class, and the store calls it
     * with the native cursor handle of an open transaction.
     */
    @Internal
    static final class Factory implements CursorFactory<ReadRecordBean> {
        @Override
        public Cursor<ReadRecordBean> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new ReadRecordBeanCursor(tx, cursor, boxStore);
        }
    }

    private static final ReadRecordBean_.ReadRecordBeanIdGetter ID_GETTER = ReadRecordBean_.__ID_GETTER;


    /**
     * These are copied from the Property definitions, so a property ID changed in ReadRecordBean_
     * carries over here without edits.
     */
    private final static int __ID_bookId = ReadRecordBean_.bookId.id;
    private final static int __ID_bookName = ReadRecordBean_.bookName.id;
    private final static int __ID_bookCoverUrl = ReadRecordBean_.bookCoverUrl.id;
    private final static int __ID_chapterId = ReadRecordBean_.chapterId.id;
    private final static int __ID_chapterName = ReadRecordBean_.chapterName.id;
    private final static int __ID_chapterIndex = ReadRecordBean_.chapterIndex.id;
    private final static int __ID_pageIndex = ReadRecordBean_.pageIndex.id;
    private final static int __ID_lastReadTime = ReadRecordBean_.lastReadTime.id;

    public ReadRecordBeanCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ReadRecordBean_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(ReadRecordBean entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public long put(ReadRecordBean entity) {
        // A null string gets property ID 0 instead of its real ID, which leaves that slot out of
        // the write. For example, a null bookCoverUrl is sent as the pair 0 and null.
        String bookId = entity.getBookId();
        int __id = bookId != null ? __ID_bookId : 0;
        String bookName = entity.getBookName();
        int __id2 = bookName != null ? __ID_bookName : 0;
        String bookCoverUrl = entity.getBookCoverUrl();
        int __id3 = bookCoverUrl != null ? __ID_bookCoverUrl : 0;
        String chapterId = entity.getChapterId();
        int __id4 = chapterId != null ? __ID_chapterId : 0;

        // Flag 1 starts a put, flag 2 completes it
        Cursor.collect400000(cursor, 0, 1,
                __id, bookId, __id2, bookName, __id3, bookCoverUrl, __id4, chapterId);

        String chapterName = entity.getChapterName();
        int __id5 = chapterName != null ? __ID_chapterName : 0;
        String lastReadTime = entity.getLastReadTime();
        int __id6 = lastReadTime != null ? __ID_lastReadTime : 0;

        // This call uses flag 2 to finish the put opened above, with entity.getId() as the record
        // ID. chapterIndex and pageIndex are primitives, so they are always sent with their real
        // IDs. The 0 and null pairs fill slots this entity has no property for.
        long id =  Cursor.collect313311(cursor, entity.getId(),  2,
                __id5, chapterName,
                __id6, lastReadTime,
                0, null, 0, null,
                __ID_chapterIndex, entity.getChapterIndex(),
                __ID_pageIndex, entity.getPageIndex(),
                0, 0L,
                0, 0, 0, 0, 0, 0,
                0, 0.0F,
                0, 0.0);

        // The returned ID is written back, so a new entity whose ID was 0 ends up holding the ID
        // the store gave it, and a later put updates the same record.
        entity.setId(id);
        return id;
    }

}
