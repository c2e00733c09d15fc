/*
 * Writes ChapterBean objects into an ObjectBox store. put reads the entity's fields and passes
 * them to the native cursor in two calls that make one record: the four strings first, then the id
 * and isLock. It then writes the returned id back on the entity. The property ids it sends come
 * from ChapterBean_, so both must agree with the store's model.
 */
package com.quatetix.playlet.common.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor of entity "ChapterBean".
 */
public final class ChapterBeanCursor extends Cursor<ChapterBean> {
    @Internal
    static final class Factory implements CursorFactory<ChapterBean> {
        @Override
        public Cursor<ChapterBean> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new ChapterBeanCursor(tx, cursor, boxStore);
        }
    }

    private static final ChapterBean_.ChapterBeanIdGetter ID_GETTER = ChapterBean_.__ID_GETTER;

    private final static int __ID_chapterId = ChapterBean_.chapterId.id;
    private final static int __ID_bookId = ChapterBean_.bookId.id;
    private final static int __ID_bookName = ChapterBean_.bookName.id;
    private final static int __ID_chapterName = ChapterBean_.chapterName.id;
    private final static int __ID_isLock = ChapterBean_.isLock.id;

    public ChapterBeanCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ChapterBean_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(ChapterBean entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public long put(ChapterBean entity) {
        String chapterId = entity.getChapterId();
        // A null string gets property id 0, so that slot is skipped and the property reads back as
        // null.
        int __id = chapterId != null ? __ID_chapterId : 0;
        String bookId = entity.getBookId();
        int __id2 = bookId != null ? __ID_bookId : 0;
        String bookName = entity.getBookName();
        int __id3 = bookName != null ? __ID_bookName : 0;
        String chapterName = entity.getChapterName();
        int __id4 = chapterName != null ? __ID_chapterName : 0;

        Cursor.collect400000(cursor, 0, 1,
                __id, chapterId, __id2, bookId, __id3, bookName, __id4, chapterName);

        // isLock is sent as 1 or 0. An entity.getId() of 0 asks the store for a new id; any other
        // value overwrites the record with that id.
        long id = Cursor.collect004000(cursor, entity.getId(), 2,
                __ID_isLock, entity.isLock() ? 1 : 0, 0, 0, 0, 0, 0, 0);

        entity.setId(id);
        return id;
    }

}
