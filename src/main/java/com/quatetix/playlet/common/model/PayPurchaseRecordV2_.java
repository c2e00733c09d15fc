/*
 * Describes the PayPurchaseRecordV2 entity to ObjectBox: its name, its model id, and its 24
 * properties, each with an ordinal, a model id, a Java type and a name. It also names the id
 * property and supplies the cursor factory and id getter. The static Property fields are what
 * queries are built from, and __ALL_PROPERTIES bundles them. The EntityInfo getters at the bottom
 * hand these same static objects to the store. Static fields initialise in textual order, so
 * __INSTANCE has to be declared above the Property fields, since each Property is built with it as
 * its owner.
 */
package com.quatetix.playlet.common.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "PayPurchaseRecordV2". Can be used for QueryBuilder and for referencing DB names.
 */
public final class PayPurchaseRecordV2_ implements EntityInfo<PayPurchaseRecordV2> {

    public final static String __DB_NAME = "PayPurchaseRecordV2";

    /**
     * Model id of the entity, kept apart from its name so the store's model can identify it even
     * though __DB_NAME and __ENTITY_NAME are plain strings.
     */
    public final static int __ENTITY_ID = 6;

    public final static String __ENTITY_NAME = "PayPurchaseRecordV2";

    public final static Class<PayPurchaseRecordV2> __ENTITY_CLASS = PayPurchaseRecordV2.class;

    /**
     * One shared factory for the whole store; the store calls it to open a
     * PayPurchaseRecordV2Cursor whenever it reads or writes this entity.
     */
    public final static CursorFactory<PayPurchaseRecordV2> __CURSOR_FACTORY = new PayPurchaseRecordV2Cursor.Factory();

    /**
     * Package-private, so only the cursor and this class reach it; getIdGetter exposes it through
     * the interface type.
     */
    @Internal
    static final PayPurchaseRecordV2IdGetter __ID_GETTER = new PayPurchaseRecordV2IdGetter();

    public static final PayPurchaseRecordV2_ __INSTANCE = new PayPurchaseRecordV2_();

    /**
     * Ordinal 0, model id 1; the extra true and "id" mark this as the id property and give its
     * database name. It is a primitive long, so it can never be null, unlike the boxed properties
     * below.
     */
    public final static Property<PayPurchaseRecordV2> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    /**
     * Every property here has a model id one above its ordinal; for example, sku is ordinal 7 with
     * model id 8. The boxed types Integer, Long, Float and Boolean let a value be absent.
     */
    public final static Property<PayPurchaseRecordV2> userId = new Property<>(__INSTANCE, 1, 2, Integer.class, "userId");
    public final static Property<PayPurchaseRecordV2> purchaseToken = new Property<>(__INSTANCE, 2, 3, String.class, "purchaseToken");
    public final static Property<PayPurchaseRecordV2> orderNo = new Property<>(__INSTANCE, 3, 4, String.class, "orderNo");
    public final static Property<PayPurchaseRecordV2> type = new Property<>(__INSTANCE, 4, 5, String.class, "type");
    public final static Property<PayPurchaseRecordV2> purchaseTime = new Property<>(__INSTANCE, 5, 6, Long.class, "purchaseTime");
    public final static Property<PayPurchaseRecordV2> topCardName = new Property<>(__INSTANCE, 6, 7, String.class, "topCardName");
    public final static Property<PayPurchaseRecordV2> sku = new Property<>(__INSTANCE, 7, 8, String.class, "sku");
    /**
     * income and discountIncome are Float while localValue and discountLocalValue are String, so
     * numeric comparisons in queries only work on the two Float properties.
     */
    public final static Property<PayPurchaseRecordV2> income = new Property<>(__INSTANCE, 8, 9, Float.class, "income");
    public final static Property<PayPurchaseRecordV2> localValue = new Property<>(__INSTANCE, 9, 10, String.class, "localValue");
    public final static Property<PayPurchaseRecordV2> localCurrency = new Property<>(__INSTANCE, 10, 11, String.class, "localCurrency");
    public final static Property<PayPurchaseRecordV2> bookName = new Property<>(__INSTANCE, 11, 12, String.class, "bookName");
    public final static Property<PayPurchaseRecordV2> bookId = new Property<>(__INSTANCE, 12, 13, String.class, "bookId");
    public final static Property<PayPurchaseRecordV2> name = new Property<>(__INSTANCE, 13, 14, String.class, "name");
    public final static Property<PayPurchaseRecordV2> coin = new Property<>(__INSTANCE, 14, 15, String.class, "coin");
    public final static Property<PayPurchaseRecordV2> template = new Property<>(__INSTANCE, 15, 16, String.class, "template");
    public final static Property<PayPurchaseRecordV2> style = new Property<>(__INSTANCE, 16, 17, String.class, "style");
    public final static Property<PayPurchaseRecordV2> strategy = new Property<>(__INSTANCE, 17, 18, String.class, "strategy");
    /**
     * isPayTestStrategy is a nullable Boolean, but isHighLight and isAnimation are Integer, so
     * queries on those two compare numbers rather than true or false.
     */
    public final static Property<PayPurchaseRecordV2> isPayTestStrategy = new Property<>(__INSTANCE, 18, 19, Boolean.class, "isPayTestStrategy");
    public final static Property<PayPurchaseRecordV2> isHighLight = new Property<>(__INSTANCE, 19, 20, Integer.class, "isHighLight");
    public final static Property<PayPurchaseRecordV2> isAnimation = new Property<>(__INSTANCE, 20, 21, Integer.class, "isAnimation");
    public final static Property<PayPurchaseRecordV2> discountIncome = new Property<>(__INSTANCE, 21, 22, Float.class, "discountIncome");
    public final static Property<PayPurchaseRecordV2> discountLocalValue = new Property<>(__INSTANCE, 22, 23, String.class, "discountLocalValue");
    public final static Property<PayPurchaseRecordV2> clickTimeMills = new Property<>(__INSTANCE, 23, 24, Long.class, "clickTimeMills");

    /**
     * Entries run in ordinal order, 0 to 23, so each property's ordinal is its index here. Adding
     * a property means adding both a field above and an entry at the matching position.
     */
    @SuppressWarnings("unchecked")
    public static final Property<PayPurchaseRecordV2>[] __ALL_PROPERTIES = new Property[]{
        id,
        userId,
        purchaseToken,
        orderNo,
        type,
        purchaseTime,
        topCardName,
        sku,
        income,
        localValue,
        localCurrency,
        bookName,
        bookId,
        name,
        coin,
        template,
        style,
        strategy,
        isPayTestStrategy,
        isHighLight,
        isAnimation,
        discountIncome,
        discountLocalValue,
        clickTimeMills
    };

    /**
     * Alias of id that getIdProperty returns, telling the store which property holds the object's
     * key.
     */
    public final static Property<PayPurchaseRecordV2> __ID_PROPERTY = id;

    @Override
    public Property<PayPurchaseRecordV2>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<PayPurchaseRecordV2> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<PayPurchaseRecordV2> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<PayPurchaseRecordV2> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Returns a literal equal to __DB_NAME rather than reading the field, so a rename has to
     * change both places.
     */
    @Override
    public String getDbName() {
        return "PayPurchaseRecordV2";
    }

    @Override
    public Class<PayPurchaseRecordV2> getEntityClass() {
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
    final static class PayPurchaseRecordV2IdGetter implements IdGetter<PayPurchaseRecordV2> {
        /**
         * Reads the key straight from the entity; with a primitive long it yields a number even
         * for an object that has never been put.
         */
        @Override
        public long getId(PayPurchaseRecordV2 object) {
            return object.getId();
        }
    }

}
