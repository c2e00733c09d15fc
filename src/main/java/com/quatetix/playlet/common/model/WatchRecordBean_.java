/*
 * Describes WatchRecordBean to ObjectBox: database and entity names, entity ID 3, the class,
 * thirteen Property definitions, the cursor factory and the ID getter. bookId is the ID property,
 * so __ID_PROPERTY and the ID getter both use it, and WatchRecordBeanCursor.put writes the stored
 * ID back into it. The Property constants also serve as query references, and the cursor copies
 * their id values into its own constants when it loads.
 */
package com.quatetix.playlet.common.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "WatchRecordBean". Can be used for QueryBuilder and for referencing DB names.
 */
public final class WatchRecordBean_ implements EntityInfo<WatchRecordBean> {

    public static final String __DB_NAME = "WatchRecordBean";
    public static final int __ENTITY_ID = 3;
    public static final String __ENTITY_NAME = "WatchRecordBean";
    public static final Class<WatchRecordBean> __ENTITY_CLASS = WatchRecordBean.class;
    public static final CursorFactory<WatchRecordBean> __CURSOR_FACTORY = new WatchRecordBeanCursor.Factory();
    @Internal
    static final WatchRecordBeanIdGetter __ID_GETTER = new WatchRecordBeanIdGetter();

    /**
     * This is declared before the Property fields because each of them passes __INSTANCE to its
     * constructor. If it were moved below them, it would still be null while they are initialized.
     */
    public static final WatchRecordBean_ __INSTANCE = new WatchRecordBean_();

    /**
     * The true argument makes bookId the ID property, so it holds the record ID that put assigns.
     */
    public static final Property<WatchRecordBean> bookId =
            new Property<>(__INSTANCE, 0, 1, long.class, "bookId", true, "bookId");

    public static final Property<WatchRecordBean> bookName =
            new Property<>(__INSTANCE, 1, 2, String.class, "bookName");

    /**
     * chapterId is a primitive int, so the cursor always writes it, unlike chapterOrder.
     */
    public static final Property<WatchRecordBean> chapterId =
            new Property<>(__INSTANCE, 2, 3, int.class, "chapterId");

    /**
     * chapterOrder is an Integer rather than an int so that it can be null, and the cursor leaves
     * it out in that case. Its position is 3 and its property ID is 7; the cursor writes by the
     * ID.
     */
    public static final Property<WatchRecordBean> chapterOrder =
            new Property<>(__INSTANCE, 3, 7, Integer.class, "chapterOrder");

    public static final Property<WatchRecordBean> chapterName =
            new Property<>(__INSTANCE, 4, 4, String.class, "chapterName");

    public static final Property<WatchRecordBean> coverUrl =
            new Property<>(__INSTANCE, 5, 5, String.class, "coverUrl");

    public static final Property<WatchRecordBean> updateTime =
            new Property<>(__INSTANCE, 6, 6, String.class, "updateTime");

    public static final Property<WatchRecordBean> onlineChapters =
            new Property<>(__INSTANCE, 7, 8, int.class, "onlineChapters");

    public static final Property<WatchRecordBean> chapters =
            new Property<>(__INSTANCE, 8, 9, int.class, "chapters");

    public static final Property<WatchRecordBean> watchDuration =
            new Property<>(__INSTANCE, 9, 10, long.class, "watchDuration");

    public static final Property<WatchRecordBean> userId =
            new Property<>(__INSTANCE, 10, 11, int.class, "userId");

    /**
     * This is stored from a boolean, which put converts to 1 or 0.
     */
    public static final Property<WatchRecordBean> isNovel =
            new Property<>(__INSTANCE, 11, 12, boolean.class, "isNovel");

    /**
     * readLines is nullable like chapterOrder and gets the same guard in put.
     */
    public static final Property<WatchRecordBean> readLines =
            new Property<>(__INSTANCE, 12, 13, Integer.class, "readLines");

    /**
     * The array follows position order from 0 to 12, not property ID order. getAllProperties
     * returns this array itself.
     */
    @SuppressWarnings("unchecked")
    public static final Property<WatchRecordBean>[] __ALL_PROPERTIES = new Property[]{
            bookId,
            bookName,
            chapterId,
            chapterOrder,
            chapterName,
            coverUrl,
            updateTime,
            onlineChapters,
            chapters,
            watchDuration,
            userId,
            isNovel,
            readLines
    };

    public static final Property<WatchRecordBean> __ID_PROPERTY = bookId;

    @SuppressWarnings("unchecked")
    @Override
    public Property<WatchRecordBean>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<WatchRecordBean> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<WatchRecordBean> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public CursorFactory<WatchRecordBean> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<WatchRecordBean> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Internal
    static final class WatchRecordBeanIdGetter implements IdGetter<WatchRecordBean> {
        @Override
        public long getId(WatchRecordBean object) {
            // This reads bookId because bookId is the ID property, and WatchRecordBeanCursor.getId
            // goes through this getter.
            return object.getBookId();
        }
    }

}
