/*
 * Describes the PayPurchaseRecord entity to ObjectBox: its name, its model id, and its 17
 * properties with ordinal, model id, Java type and name. It also provides the id getter and the
 * factory for PayPurchaseRecordCursor. Queries use the static Property fields, and the EntityInfo
 * getters return the same static objects to the store. __INSTANCE is declared before the Property
 * fields because static initialisation runs top to bottom and every Property needs it as its
 * owner.
 */
package com.quatetix.playlet.common.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "PayPurchaseRecord". Can be used for QueryBuilder and for referencing DB names.
 */
public final class PayPurchaseRecord_ implements EntityInfo<PayPurchaseRecord> {

    public final static String __DB_NAME = "PayPurchaseRecord";

    /**
     * Model id for this entity in the store's model, separate from the name strings around it.
     */
    public final static int __ENTITY_ID = 5;

    public final static String __ENTITY_NAME = "PayPurchaseRecord";

    public final static Class<PayPurchaseRecord> __ENTITY_CLASS = PayPurchaseRecord.class;

    public final static CursorFactory<PayPurchaseRecord> __CURSOR_FACTORY = new PayPurchaseRecordCursor.Factory();

    @Internal
    static final PayPurchaseRecordIdGetter __ID_GETTER = new PayPurchaseRecordIdGetter();

    public static final PayPurchaseRecord_ __INSTANCE = new PayPurchaseRecord_();

    /**
     * Ordinal 0, model id 1; the trailing true and "id" flag it as the id property and give its
     * database name.
     */
    public final static Property<PayPurchaseRecord> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    /**
     * As in every property of this entity, the model id is the ordinal plus one; for example,
     * orderId is ordinal 4 with model id 5.
     */
    public final static Property<PayPurchaseRecord> userId = new Property<>(__INSTANCE, 1, 2, Integer.class, "userId");
    public final static Property<PayPurchaseRecord> storeId = new Property<>(__INSTANCE, 2, 3, String.class, "storeId");
    public final static Property<PayPurchaseRecord> productId = new Property<>(__INSTANCE, 3, 4, String.class, "productId");
    public final static Property<PayPurchaseRecord> orderId = new Property<>(__INSTANCE, 4, 5, String.class, "orderId");
    public final static Property<PayPurchaseRecord> purchaseToken = new Property<>(__INSTANCE, 5, 6, String.class, "purchaseToken");
    /**
     * source is a primitive int, so unlike userId, bookId and chapterId it cannot be null and
     * always has a value.
     */
    public final static Property<PayPurchaseRecord> source = new Property<>(__INSTANCE, 6, 7, int.class, "source");
    public final static Property<PayPurchaseRecord> bookId = new Property<>(__INSTANCE, 7, 8, Integer.class, "bookId");
    public final static Property<PayPurchaseRecord> chapterId = new Property<>(__INSTANCE, 8, 9, Integer.class, "chapterId");
    public final static Property<PayPurchaseRecord> packageName = new Property<>(__INSTANCE, 9, 10, String.class, "packageName");
    /**
     * isSubscription and purchaseTime are primitives, boolean and long, so a record always carries
     * a flag and a timestamp value. price and localPrice further down are Strings, not numbers.
     */
    public final static Property<PayPurchaseRecord> isSubscription = new Property<>(__INSTANCE, 10, 11, boolean.class, "isSubscription");
    public final static Property<PayPurchaseRecord> purchaseTime = new Property<>(__INSTANCE, 11, 12, long.class, "purchaseTime");
    public final static Property<PayPurchaseRecord> payType = new Property<>(__INSTANCE, 12, 13, String.class, "payType");
    public final static Property<PayPurchaseRecord> price = new Property<>(__INSTANCE, 13, 14, String.class, "price");
    public final static Property<PayPurchaseRecord> currency = new Property<>(__INSTANCE, 14, 15, String.class, "currency");
    public final static Property<PayPurchaseRecord> localPrice = new Property<>(__INSTANCE, 15, 16, String.class, "localPrice");
    public final static Property<PayPurchaseRecord> localCurrency = new Property<>(__INSTANCE, 16, 17, String.class, "localCurrency");

    /**
     * Listed in ordinal order 0 to 16, so each Property's ordinal is its index in this array; a
     * new property needs an entry at the matching position.
     */
    @SuppressWarnings("unchecked")
    public static final Property<PayPurchaseRecord>[] __ALL_PROPERTIES = new Property[]{
        id,
        userId,
        storeId,
        productId,
        orderId,
        purchaseToken,
        source,
        bookId,
        chapterId,
        packageName,
        isSubscription,
        purchaseTime,
        payType,
        price,
        currency,
        localPrice,
        localCurrency
    };

    /**
     * Same object as id; getIdProperty returns it so the store knows which property is the key.
     */
    public final static Property<PayPurchaseRecord> __ID_PROPERTY = id;

    @Override
    public Property<PayPurchaseRecord>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<PayPurchaseRecord> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<PayPurchaseRecord> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<PayPurchaseRecord> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * The literal repeats __DB_NAME instead of reading it, so both must change together on a
     * rename.
     */
    @Override
    public String getDbName() {
        return "PayPurchaseRecord";
    }

    @Override
    public Class<PayPurchaseRecord> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Internal
    final static class PayPurchaseRecordIdGetter implements IdGetter<PayPurchaseRecord> {
        @Override
        public long getId(PayPurchaseRecord object) {
            // Pulls the key from the entity's getId(), which the store uses to tell an object's id
            // without knowing the entity class.
            return object.getId();
        }
    }

}
