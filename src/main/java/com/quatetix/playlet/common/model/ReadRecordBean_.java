/*
 * Describes the ReadRecordBean entity to ObjectBox: its names, entity ID, class, nine stored
 * properties, which of them is the ID, and the factory that makes ReadRecordBeanCursor. The static
 * Property fields serve both queries and the cursor, which copies their id values into its own
 * constants. Each EntityInfo getter returns one of these static values, so every caller shares the
 * same instances.
 */
package com.quatetix.playlet.common.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "ReadRecordBean". Can be used for QueryBuilder and for referencing DB names.
 */
public final class ReadRecordBean_ implements EntityInfo<ReadRecordBean> {

    public static final String __DB_NAME = "ReadRecordBean";
    public static final int __ENTITY_ID = 8;
    public static final String __ENTITY_NAME = "ReadRecordBean";
    public static final Class<ReadRecordBean> __ENTITY_CLASS = ReadRecordBean.class;
    public static final CursorFactory<ReadRecordBean> __CURSOR_FACTORY = new ReadRecordBeanCursor.Factory();
    @Internal
    static final ReadRecordBeanIdGetter __ID_GETTER = new ReadRecordBeanIdGetter();

    /**
     * This must stay above the Property fields. They pass __INSTANCE to their constructors, and a
     * static field declared after them would still be null while they are built.
     */
    public static final ReadRecordBean_ __INSTANCE = new ReadRecordBean_();

    /**
     * The arguments are the owning entity, the position in __ALL_PROPERTIES, the property ID, the
     * Java type and the name. Here they are followed by an is-ID flag and the database name, and
     * true marks id as the ID property, matching __ID_PROPERTY.
     */
    public static final Property<ReadRecordBean> id =
            new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public static final Property<ReadRecordBean> bookId =
            new Property<>(__INSTANCE, 1, 2, String.class, "bookId");
    public static final Property<ReadRecordBean> bookName =
            new Property<>(__INSTANCE, 2, 3, String.class, "bookName");

    public static final Property<ReadRecordBean> bookCoverUrl =
            new Property<>(__INSTANCE, 3, 4, String.class, "bookCoverUrl");

    public static final Property<ReadRecordBean> chapterId =
            new Property<>(__INSTANCE, 4, 5, String.class, "chapterId");

    public static final Property<ReadRecordBean> chapterName =
            new Property<>(__INSTANCE, 5, 6, String.class, "chapterName");

    /**
     * chapterIndex has position 6 but property ID 8. The cursor writes by the ID, so the two
     * numbers do not have to match.
     */
    public static final Property<ReadRecordBean> chapterIndex =
            new Property<>(__INSTANCE, 6, 8, int.class, "chapterIndex");

    public static final Property<ReadRecordBean> pageIndex =
            new Property<>(__INSTANCE, 7, 9, int.class, "pageIndex");

    public static final Property<ReadRecordBean> lastReadTime =
            new Property<>(__INSTANCE, 8, 10, String.class, "lastReadTime");

    /**
     * The array is ordered by the second Property argument, from 0 for id to 8 for lastReadTime.
     * getAllProperties returns this array itself, not a copy.
     */
    @SuppressWarnings("unchecked")
    public static final Property<ReadRecordBean>[] __ALL_PROPERTIES = new Property[]{
            id,
            bookId,
            bookName,
            bookCoverUrl,
            chapterId,
            chapterName,
            chapterIndex,
            pageIndex,
            lastReadTime,
    };

    public static final Property<ReadRecordBean> __ID_PROPERTY = id;

    @SuppressWarnings("unchecked")
    @Override
    public Property<ReadRecordBean>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<ReadRecordBean> getIdProperty() {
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
    public Class<ReadRecordBean> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public CursorFactory<ReadRecordBean> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<ReadRecordBean> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Internal
    static final class ReadRecordBeanIdGetter implements IdGetter<ReadRecordBean> {
        @Override
        public long getId(ReadRecordBean object) {
            // The entity's id field is its key, and ReadRecordBeanCursor.getId goes through this
            // getter.
            return object.getId();
        }
    }

}
