/*
 * Describes the GoogleOrderBean entity to ObjectBox through the EntityInfo interface: one static
 * Property per stored field, the table and entity names, the entity id, an id getter and a cursor
 * factory, with each accessor returning one of these constants. GoogleOrderBeanCursor reads the
 * property ids from here when it writes an entity and is itself built through the factory held
 * here.
 */
package com.quatetix.playlet.common.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * ObjectBox generated metadata holder classes (EntityInfo and Cursor).
 */
public final class GoogleOrderBean_ implements EntityInfo<GoogleOrderBean> {

    public static final String __DB_NAME = "GoogleOrderBean";
    public static final int __ENTITY_ID = 2;
    public static final String __ENTITY_NAME = "GoogleOrderBean";
    public static final Class<GoogleOrderBean> __ENTITY_CLASS = GoogleOrderBean.class;
    public static final CursorFactory<GoogleOrderBean> __CURSOR_FACTORY = new GoogleOrderBeanCursor.Factory();
    @Internal
    static final GoogleOrderBeanIdGetter __ID_GETTER = new GoogleOrderBeanIdGetter();
    /**
     * Must stay declared before the Property fields, since static fields initialise in order and
     * each Property is passed this instance; moving it below would hand them null.
     */
    public static final GoogleOrderBean_ __INSTANCE = new GoogleOrderBean_();
    /**
     * The two numbers are the zero-based ordinal and the property id; the true flag marks this as
     * the id property, whose value put() assigns back through setId.
     */
    public static final Property<GoogleOrderBean> id = new Property<>(__INSTANCE, 0, 1, Long.TYPE, "id", true, "id");
    /**
     * The cursor passes userId.id (2) when writing this field, or 0 when the Integer is null, so
     * that field is left out of the write.
     */
    public static final Property<GoogleOrderBean> userId = new Property<>(__INSTANCE, 1, 2, Integer.class, "userId");
    public static final Property<GoogleOrderBean> storeId = new Property<>(__INSTANCE, 2, 3, String.class, "storeId");
    public static final Property<GoogleOrderBean> productId = new Property<>(__INSTANCE, 3, 4, String.class, "productId");
    /**
     * Declared with the primitive int type, so the cursor always writes source with its id and
     * never skips it the way it skips the null wrapper and String fields.
     */
    public static final Property<GoogleOrderBean> source = new Property<>(__INSTANCE, 4, 5, Integer.TYPE, "source");
    public static final Property<GoogleOrderBean> bookId = new Property<>(__INSTANCE, 5, 6, Integer.class, "bookId");
    public static final Property<GoogleOrderBean> chapterId = new Property<>(__INSTANCE, 6, 7, Integer.class, "chapterId");
    public static final Property<GoogleOrderBean> packageName = new Property<>(__INSTANCE, 7, 8, String.class, "packageName");
    public static final Property<GoogleOrderBean> purchaseToken = new Property<>(__INSTANCE, 8, 9, String.class, "purchaseToken");
    public static final Property<GoogleOrderBean> payType = new Property<>(__INSTANCE, 9, 10, String.class, "payType");
    public static final Property<GoogleOrderBean> orderId = new Property<>(__INSTANCE, 10, 11, String.class, "orderId");

    /**
     * Listed in ordinal order, 0 through 10, matching the first constructor argument of each
     * Property.
     */
    @SuppressWarnings("unchecked")
    public static final Property<GoogleOrderBean>[] __ALL_PROPERTIES = new Property[] {
            id,
            userId,
            storeId,
            productId,
            source,
            bookId,
            chapterId,
            packageName,
            purchaseToken,
            payType,
            orderId
    };

    public static final Property<GoogleOrderBean> __ID_PROPERTY = id;

    @Override
    public Property<GoogleOrderBean>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<GoogleOrderBean> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<GoogleOrderBean> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<GoogleOrderBean> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<GoogleOrderBean> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Internal
    static final class GoogleOrderBeanIdGetter implements IdGetter<GoogleOrderBean> {

        @Override
        public long getId(GoogleOrderBean object) {
            // Used by the cursor's getId to read the entity's current id without reflection.
            return object.getId();
        }
    }
}
