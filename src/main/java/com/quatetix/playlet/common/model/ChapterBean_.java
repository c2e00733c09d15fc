/*
 * Describes the ChapterBean entity to ObjectBox: its names, entity id, properties, and the factory
 * and id getter the store uses to make ChapterBeanCursor instances and read ids. Each Property
 * pairs a position in __ALL_PROPERTIES with a property id. The cursor writes fields under those
 * ids, so every id here must match both the store's model and ChapterBeanCursor.
 */
package com.quatetix.playlet.common.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "ChapterBean". Can be used for QueryBuilder and for referencing DB names.
 */
public final class ChapterBean_ implements EntityInfo<ChapterBean> {

    public static final String __DB_NAME = "ChapterBean";

    public static final int __ENTITY_ID = 7;

    public static final String __ENTITY_NAME = "ChapterBean";

    public static final Class<ChapterBean> __ENTITY_CLASS = ChapterBean.class;

    public static final CursorFactory<ChapterBean> __CURSOR_FACTORY = new ChapterBeanCursor.Factory();

    @Internal
    static final ChapterBeanIdGetter __ID_GETTER = new ChapterBeanIdGetter();

    /**
     * Declared before the Property fields, which take __INSTANCE in their constructors; static
     * fields initialise in order, so moving it below them would hand them null.
     */
    public static final ChapterBean_ __INSTANCE = new ChapterBean_();

    /**
     * The true flag marks id as the entity's id property, the one that __ID_PROPERTY and the id
     * getter expose.
     */
    public static final Property<ChapterBean> id =
            new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public static final Property<ChapterBean> chapterId =
            new Property<>(__INSTANCE, 1, 2, String.class, "chapterId");

    public static final Property<ChapterBean> bookId =
            new Property<>(__INSTANCE, 2, 3, String.class, "bookId");

    public static final Property<ChapterBean> bookName =
            new Property<>(__INSTANCE, 3, 4, String.class, "bookName");

    public static final Property<ChapterBean> chapterName =
            new Property<>(__INSTANCE, 4, 5, String.class, "chapterName");

    /**
     * Position 5 but property id 17; ChapterBeanCursor writes it under 17, so the two numbers are
     * not interchangeable.
     */
    public static final Property<ChapterBean> isLock =
            new Property<>(__INSTANCE, 5, 17, boolean.class, "isLock");

    @SuppressWarnings("unchecked")
    public static final Property<ChapterBean>[] __ALL_PROPERTIES = new Property[]{
            id,
            chapterId,
            bookId,
            bookName,
            chapterName,
            isLock
    };

    public static final Property<ChapterBean> __ID_PROPERTY = id;

    @SuppressWarnings("unchecked")
    @Override
    public Property<ChapterBean>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<ChapterBean> getIdProperty() {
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
    public Class<ChapterBean> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public CursorFactory<ChapterBean> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<ChapterBean> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Internal
    static final class ChapterBeanIdGetter implements IdGetter<ChapterBean> {
        @Override
        public long getId(ChapterBean object) {
            // Reads the id that ChapterBeanCursor.put wrote back, so an object that has been put
            // once reports its stored id here.
            return object.getId();
        }
    }

}
