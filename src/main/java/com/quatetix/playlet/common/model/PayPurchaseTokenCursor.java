/*
 * Writes a PayPurchaseToken into ObjectBox by passing its 16 non-id properties to the native
 * cursor in three batched collect calls, plus the id. Each value travels with its property's model
 * id, which comes from PayPurchaseToken_ rather than from the ordinal. A null value is sent with
 * id 0, which tells the native side to skip that slot. The first call opens the put, the second
 * adds to it, and the third completes it and returns the stored id, which is written back into the
 * entity.
 */
package com.quatetix.playlet.common.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for entity "PayPurchaseToken".
 */
public final class PayPurchaseTokenCursor extends Cursor<PayPurchaseToken> {
    /**
     * Instances are created through PayPurchaseToken_.__CURSOR_FACTORY, one cursor per native
     * cursor handle within a transaction.
     */
    @Internal
    static final class Factory implements CursorFactory<PayPurchaseToken> {
        @Override
        public Cursor<PayPurchaseToken> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new PayPurchaseTokenCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    private static final PayPurchaseToken_.PayPurchaseTokenIdGetter ID_GETTER = PayPurchaseToken_.__ID_GETTER;

    /**
     * Model ids rather than ordinals; in this entity they differ, so userId resolves to 3 while
     * its ordinal is 1.
     */
    private final static int __ID_userId = PayPurchaseToken_.userId.id;
    private final static int __ID_storeId = PayPurchaseToken_.storeId.id;
    private final static int __ID_productId = PayPurchaseToken_.productId.id;
    private final static int __ID_purchaseToken = PayPurchaseToken_.purchaseToken.id;
    private final static int __ID_orderId = PayPurchaseToken_.orderId.id;
    private final static int __ID_purchaseTime = PayPurchaseToken_.purchaseTime.id;
    private final static int __ID_bookId = PayPurchaseToken_.bookId.id;
    private final static int __ID_chapterId = PayPurchaseToken_.chapterId.id;
    private final static int __ID_payType = PayPurchaseToken_.payType.id;
    private final static int __ID_price = PayPurchaseToken_.price.id;
    private final static int __ID_currency = PayPurchaseToken_.currency.id;
    private final static int __ID_localPrice = PayPurchaseToken_.localPrice.id;
    private final static int __ID_localCurrency = PayPurchaseToken_.localCurrency.id;
    private final static int __ID_source = PayPurchaseToken_.source.id;
    private final static int __ID_isSubscription = PayPurchaseToken_.isSubscription.id;
    private final static int __ID_packageName = PayPurchaseToken_.packageName.id;

    /**
     * Binds to PayPurchaseToken_.__INSTANCE so the base Cursor knows the entity's properties and
     * id getter.
     */
    public PayPurchaseTokenCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, PayPurchaseToken_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(PayPurchaseToken entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Property order across the three calls only follows slot types, strings first and then longs
     * and ints, and does not follow ordinals.
     */
    @Override
    public long put(PayPurchaseToken entity) {
        String storeId = entity.getStoreId();
        // A null string gets property id 0, so the collect call leaves that property unset instead
        // of writing a value.
        int __id3 = storeId != null ? __ID_storeId : 0;
        String productId = entity.getProductId();
        int __id4 = productId != null ? __ID_productId : 0;
        String orderId = entity.getOrderId();
        int __id5 = orderId != null ? __ID_orderId : 0;
        String purchaseToken = entity.getPurchaseToken();
        int __id6 = purchaseToken != null ? __ID_purchaseToken : 0;

        // Flag 1 opens a multi-part put; the key 0 is ignored until the completing call.
        collect400000(cursor, 0, 1, __id3, storeId, __id4, productId, __id5, orderId, __id6,
                purchaseToken);

        String packageName = entity.getPackageName();
        int __id13 = packageName != null ? __ID_packageName : 0;
        String payType = entity.getPayType();
        int __id14 = payType != null ? __ID_payType : 0;
        String price1 = entity.getPrice();
        int __id8 = price1 != null ? __ID_price : 0;
        String currency = entity.getCurrency();
        int __id9 = currency != null ? __ID_currency : 0;

        // Flag 0 adds a middle batch of four strings to the put that is already open.
        collect400000(cursor, 0, 0, __id13, packageName, __id14, payType, __id8, price1, __id9, currency);

        String localPrice = entity.getLocalPrice();
        int __id10 = localPrice != null ? __ID_localPrice : 0;
        String localCurrency = entity.getLocalCurrency();
        int __id11 = localCurrency != null ? __ID_localCurrency : 0;
        // Boxed values are read before the final call so their ids can be computed. The value
        // itself is passed as `__idN != 0 ? x : 0`, which unboxes only a non-null value; a null
        // userId gives id 0 and value 0, and no exception is thrown.
        Integer userId = entity.getUserId();
        int __id1 = userId != null ? __ID_userId : 0;
        Integer bookId = entity.getBookId();
        int __id7 = bookId != null ? __ID_bookId : 0;
        Integer chapterId = entity.getChapterId();
        int __id15 = chapterId != null ? __ID_chapterId : 0;

        // Flag 2 completes the put with the entity's current id as key. It carries two strings
        // plus an unused string slot and an unused byte-array slot. The three long slots carry
        // purchaseTime, userId and source, and the three int slots carry bookId, chapterId and
        // isSubscription as 1 or 0. The float and double slots are unused.
        long id = collect313311(cursor, entity.getId(), 2, __id10, localPrice, __id11, localCurrency, 0, null, 0, null,
                __ID_purchaseTime, entity.getPurchaseTime(), __id1, __id1 != 0 ? userId : 0, __ID_source, entity.getSource(),
                __id7, __id7 != 0 ? bookId : 0, __id15, __id15 != 0 ? chapterId : 0, __ID_isSubscription,
                entity.isSubscription() ? 1 : 0, 0, 0.0F, 0, 0.0);
        // The store's returned id is written back so later puts of the same object update it
        // instead of inserting.
        entity.setId(id);
        return id;
    }
}
