/*
 * Writes PayPurchaseRecord objects into the store through the native cursor handle held by the
 * Cursor base class. put reads every property from the entity and hands them over in three collect
 * calls: the first is flagged 1, the middle one 0, and the last one 2 together with the entity's
 * current ID. The ID returned by that last call is written back with setId and returned. Property
 * numbers are copied once from the PayPurchaseRecord_ metadata into static fields, and Factory
 * builds instances for a given transaction and handle.
 */
package com.quatetix.playlet.common.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for entity class PayPurchaseRecord.
 */
public final class PayPurchaseRecordCursor extends Cursor<PayPurchaseRecord> {
    /**
     * getId delegates to this shared getter from the metadata class.
     */
    private final static PayPurchaseRecord_.PayPurchaseRecordIdGetter ID_GETTER = PayPurchaseRecord_.__ID_GETTER;

    /**
     * Property numbers are cached at class load. put sends 0 in place of one of these numbers
     * whenever the value is null, which leaves that property out of the record.
     */
    private final static int __ID_userId = PayPurchaseRecord_.userId.id;
    private final static int __ID_storeId = PayPurchaseRecord_.storeId.id;
    private final static int __ID_productId = PayPurchaseRecord_.productId.id;
    private final static int __ID_orderId = PayPurchaseRecord_.orderId.id;
    private final static int __ID_purchaseToken = PayPurchaseRecord_.purchaseToken.id;
    private final static int __ID_source = PayPurchaseRecord_.source.id;
    private final static int __ID_bookId = PayPurchaseRecord_.bookId.id;
    private final static int __ID_chapterId = PayPurchaseRecord_.chapterId.id;
    private final static int __ID_packageName = PayPurchaseRecord_.packageName.id;
    private final static int __ID_isSubscription = PayPurchaseRecord_.isSubscription.id;
    private final static int __ID_purchaseTime = PayPurchaseRecord_.purchaseTime.id;
    private final static int __ID_payType = PayPurchaseRecord_.payType.id;
    private final static int __ID_price = PayPurchaseRecord_.price.id;
    private final static int __ID_currency = PayPurchaseRecord_.currency.id;
    private final static int __ID_localPrice = PayPurchaseRecord_.localPrice.id;
    private final static int __ID_localCurrency = PayPurchaseRecord_.localCurrency.id;

    public PayPurchaseRecordCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, PayPurchaseRecord_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(PayPurchaseRecord entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public long put(PayPurchaseRecord entity) {
        String storeId = entity.getStoreId();
        // A null string gets property number 0 and is skipped; a non-null string is sent under its
        // real number.
        int __id3 = storeId != null ? __ID_storeId : 0;
        String productId = entity.getProductId();
        int __id4 = productId != null ? __ID_productId : 0;
        String orderId = entity.getOrderId();
        int __id5 = orderId != null ? __ID_orderId : 0;
        String purchaseToken = entity.getPurchaseToken();
        int __id6 = purchaseToken != null ? __ID_purchaseToken : 0;

        // The opening call passes flag 1, and the 0 in the ID position means no ID is committed
        // yet.
        collect400000(cursor, 0, 1, __id3, storeId, __id4, productId, __id5, orderId, __id6, purchaseToken);

        String packageName = entity.getPackageName();
        int __id10 = packageName != null ? __ID_packageName : 0;
        String payType = entity.getPayType();
        int __id13 = payType != null ? __ID_payType : 0;
        String price = entity.getPrice();
        int __id14 = price != null ? __ID_price : 0;
        String currency = entity.getCurrency();
        int __id15 = currency != null ? __ID_currency : 0;

        // This middle call, with flag 0, only adds four more strings to the pending record.
        collect400000(cursor, 0, 0,
                __id10, packageName, __id13, payType, __id14, price, __id15, currency);

        String localPrice = entity.getLocalPrice();
        int __id16 = localPrice != null ? __ID_localPrice : 0;
        String localCurrency = entity.getLocalCurrency();
        int __id17 = localCurrency != null ? __ID_localCurrency : 0;
        // The Integer values get the same treatment. In the final call each ternary reads userId,
        // bookId or chapterId only when its number is non-zero, so a null is never unboxed.
        Integer userId = entity.getUserId();
        int __id1 = userId != null ? __ID_userId : 0;
        Integer bookId = entity.getBookId();
        int __id8 = bookId != null ? __ID_bookId : 0;
        Integer chapterId = entity.getChapterId();
        int __id9 = chapterId != null ? __ID_chapterId : 0;
        // The closing call, flag 2, carries the entity's current ID. After the two string pairs,
        // the 0/null pair is an unused slot; then come purchaseTime, userId and source, then
        // bookId, chapterId and isSubscription as 1 or 0, and the trailing zero pairs are unused.
        // purchaseTime, source and isSubscription are sent with no null check. __id2 holds the
        // returned object ID, not a property number.
        long __id2 = collect313311(cursor, entity.getId(), 2,
                __id16, localPrice, __id17, localCurrency,
                0, null, 0, null,
                __ID_purchaseTime, entity.getPurchaseTime(),
                __id1, __id1 != 0 ? userId : 0,
                __ID_source, entity.getSource(),
                __id8, __id8 != 0 ? bookId : 0,
                __id9, __id9 != 0 ? chapterId : 0,
                __ID_isSubscription, entity.isSubscription() ? 1 : 0,
                0, 0, 0, 0);
        // Writing the assigned ID back means a later put of the same object updates this record
        // instead of adding a new one.
        entity.setId(__id2);
        return __id2;
    }

    @Internal
    static final class Factory implements CursorFactory<PayPurchaseRecord> {
        @Override
        public Cursor<PayPurchaseRecord> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new PayPurchaseRecordCursor(tx, cursor, boxStore);
        }
    }
}
