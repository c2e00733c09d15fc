/*
 * Describes the PayPurchaseToken entity to ObjectBox: its name, its model id, and its 17
 * properties, each with ordinal, model id, Java type and name. It also names the id property and
 * supplies the id getter and the PayPurchaseTokenCursor factory. PayPurchaseTokenCursor reads each
 * Property's model id from here when writing values, and queries use the same Property fields.
 * __INSTANCE is declared before the Property fields because statics initialise in order and each
 * Property takes it as its owner.
 */
package com.quatetix.playlet.common.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "PayPurchaseToken". Can be used for QueryBuilder and for referencing DB names.
 */
public final class PayPurchaseToken_ implements EntityInfo<PayPurchaseToken> {

    public final static String __DB_NAME = "PayPurchaseToken";

    /**
     * Model id of this entity within the store's model, independent of its name.
     */
    public final static int __ENTITY_ID = 1;

    public final static String __ENTITY_NAME = "PayPurchaseToken";

    public final static Class<PayPurchaseToken> __ENTITY_CLASS = PayPurchaseToken.class;

    public final static CursorFactory<PayPurchaseToken> __CURSOR_FACTORY = new PayPurchaseTokenCursor.Factory();

    @Internal
    static final PayPurchaseTokenIdGetter __ID_GETTER = new PayPurchaseTokenIdGetter();

    public static final PayPurchaseToken_ __INSTANCE = new PayPurchaseToken_();

    /**
     * Ordinal 0, model id 1, flagged by the last two arguments as the id property with database
     * name "id".
     */
    public final static Property<PayPurchaseToken> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    /**
     * Ordinals and model ids do not line up in this entity: userId is ordinal 1 but model id 3.
     * Writers such as the cursor must use Property.id, not the position.
     */
    public final static Property<PayPurchaseToken> userId = new Property<>(__INSTANCE, 1, 3, Integer.class, "userId");
    public final static Property<PayPurchaseToken> storeId = new Property<>(__INSTANCE, 2, 4, String.class, "storeId");
    public final static Property<PayPurchaseToken> productId = new Property<>(__INSTANCE, 3, 5, String.class, "productId");
    /**
     * orderId sits at ordinal 4 but has model id 12, and purchaseToken below is ordinal 5 with
     * model id 2, so the model ids follow no order here.
     */
    public final static Property<PayPurchaseToken> orderId = new Property<>(__INSTANCE, 4, 12, String.class, "orderId");
    public final static Property<PayPurchaseToken> purchaseToken = new Property<>(__INSTANCE, 5, 2, String.class, "purchaseToken");
    public final static Property<PayPurchaseToken> source = new Property<>(__INSTANCE, 6, 6, int.class, "source");
    public final static Property<PayPurchaseToken> bookId = new Property<>(__INSTANCE, 7, 7, Integer.class, "bookId");
    public final static Property<PayPurchaseToken> chapterId = new Property<>(__INSTANCE, 8, 8, Integer.class, "chapterId");
    public final static Property<PayPurchaseToken> packageName = new Property<>(__INSTANCE, 9, 9, String.class, "packageName");
    public final static Property<PayPurchaseToken> isSubscription = new Property<>(__INSTANCE, 10, 10, boolean.class, "isSubscription");
    /**
     * purchaseTime is a primitive long with model id 13, so it always has a value; the cursor
     * sends it in a long slot without a null check.
     */
    public final static Property<PayPurchaseToken> purchaseTime = new Property<>(__INSTANCE, 11, 13, long.class, "purchaseTime");
    public final static Property<PayPurchaseToken> payType = new Property<>(__INSTANCE, 12, 14, String.class, "payType");
    public final static Property<PayPurchaseToken> price = new Property<>(__INSTANCE, 13, 15, String.class, "price");
    public final static Property<PayPurchaseToken> currency = new Property<>(__INSTANCE, 14, 16, String.class, "currency");
    public final static Property<PayPurchaseToken> localPrice = new Property<>(__INSTANCE, 15, 17, String.class, "localPrice");
    public final static Property<PayPurchaseToken> localCurrency = new Property<>(__INSTANCE, 16, 18, String.class, "localCurrency");

    /**
     * Listed in ordinal order 0 to 16, so a property's ordinal is its index here, even though the
     * model ids next to them are out of order.
     */
    @SuppressWarnings("unchecked")
    public static final Property<PayPurchaseToken>[] __ALL_PROPERTIES = new Property[]{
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
     * Same object as id; getIdProperty hands it to the store as the key property.
     */
    public final static Property<PayPurchaseToken> __ID_PROPERTY = id;

    @Override
    public Property<PayPurchaseToken>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<PayPurchaseToken> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<PayPurchaseToken> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<PayPurchaseToken> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Returns a literal equal to __DB_NAME, not the field, so a rename must touch both.
     */
    @Override
    public String getDbName() {
        return "PayPurchaseToken";
    }

    @Override
    public Class<PayPurchaseToken> getEntityClass() {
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
    final static class PayPurchaseTokenIdGetter implements IdGetter<PayPurchaseToken> {
        @Override
        public long getId(PayPurchaseToken object) {
            // The cursor's getId goes through this getter, reading the key directly from the
            // entity.
            return object.getId();
        }
    }

}
