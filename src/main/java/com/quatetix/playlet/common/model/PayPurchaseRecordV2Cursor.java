/*
 * Writes PayPurchaseRecordV2 objects into the store through the native cursor handle held by the
 * Cursor base class. put spreads the 23 data properties over five collect calls. The first three
 * carry four strings each, the fourth carries three more strings plus the numeric and boolean
 * values, and the fifth carries only discountIncome. The first call passes flag 1, the middle ones
 * 0, and the last one 2 with the entity's current ID; the ID returned by that last call is written
 * back to the entity and returned. Property numbers are cached once from PayPurchaseRecordV2_, and
 * Factory builds one cursor per transaction.
 */
package com.quatetix.playlet.common.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for entity class PayPurchaseRecordV2.
 */
public final class PayPurchaseRecordV2Cursor extends Cursor<PayPurchaseRecordV2> {
    /**
     * getId reads the ID through this shared getter from the metadata class.
     */
    private final static PayPurchaseRecordV2_.PayPurchaseRecordV2IdGetter ID_GETTER = PayPurchaseRecordV2_.__ID_GETTER;

    /**
     * Property numbers are cached once at class load. put sends 0 in place of one of them whenever
     * the value is null, which leaves that property out of the record.
     */
    private final static int __ID_userId = PayPurchaseRecordV2_.userId.id;
    private final static int __ID_purchaseToken = PayPurchaseRecordV2_.purchaseToken.id;
    private final static int __ID_orderNo = PayPurchaseRecordV2_.orderNo.id;
    private final static int __ID_type = PayPurchaseRecordV2_.type.id;
    private final static int __ID_purchaseTime = PayPurchaseRecordV2_.purchaseTime.id;
    private final static int __ID_topCardName = PayPurchaseRecordV2_.topCardName.id;
    private final static int __ID_sku = PayPurchaseRecordV2_.sku.id;
    private final static int __ID_income = PayPurchaseRecordV2_.income.id;
    private final static int __ID_localValue = PayPurchaseRecordV2_.localValue.id;
    private final static int __ID_localCurrency = PayPurchaseRecordV2_.localCurrency.id;
    private final static int __ID_bookName = PayPurchaseRecordV2_.bookName.id;
    private final static int __ID_bookId = PayPurchaseRecordV2_.bookId.id;
    private final static int __ID_name = PayPurchaseRecordV2_.name.id;
    private final static int __ID_coin = PayPurchaseRecordV2_.coin.id;
    private final static int __ID_template = PayPurchaseRecordV2_.template.id;
    private final static int __ID_style = PayPurchaseRecordV2_.style.id;
    private final static int __ID_strategy = PayPurchaseRecordV2_.strategy.id;
    private final static int __ID_isPayTestStrategy = PayPurchaseRecordV2_.isPayTestStrategy.id;
    private final static int __ID_isHighLight = PayPurchaseRecordV2_.isHighLight.id;
    private final static int __ID_isAnimation = PayPurchaseRecordV2_.isAnimation.id;
    private final static int __ID_discountIncome = PayPurchaseRecordV2_.discountIncome.id;
    private final static int __ID_discountLocalValue = PayPurchaseRecordV2_.discountLocalValue.id;
    private final static int __ID_clickTimeMills = PayPurchaseRecordV2_.clickTimeMills.id;

    public PayPurchaseRecordV2Cursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, PayPurchaseRecordV2_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(PayPurchaseRecordV2 entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public long put(PayPurchaseRecordV2 entity) {
        String purchaseToken = entity.getPurchaseToken();
        // Each value gets property number 0 when it is null, so the store skips it. Every string
        // here, and every wrapper-typed number or boolean further down, may be null.
        int __id1 = purchaseToken != null ? __ID_purchaseToken : 0;
        String orderNo = entity.getOrderNo();
        int __id2 = orderNo != null ? __ID_orderNo : 0;
        String type = entity.getType();
        int __id3 = type != null ? __ID_type : 0;
        String topCardName = entity.getTopCardName();
        int __id4 = topCardName != null ? __ID_topCardName : 0;

        // Flag 1 opens the record, and the 0 in the ID position commits no ID yet.
        collect400000(cursor, 0, 1,
                __id1, purchaseToken, __id2, orderNo, __id3, type, __id4, topCardName);

        String sku = entity.getSku();
        int __id5 = sku != null ? __ID_sku : 0;
        String localValue = entity.getLocalValue();
        int __id6 = localValue != null ? __ID_localValue : 0;
        String localCurrency = entity.getLocalCurrency();
        int __id7 = localCurrency != null ? __ID_localCurrency : 0;
        String bookName = entity.getBookName();
        int __id8 = bookName != null ? __ID_bookName : 0;

        // Both middle string calls pass flag 0, so they only add to the pending record.
        collect400000(cursor, 0, 0,
                __id5, sku, __id6, localValue, __id7, localCurrency, __id8, bookName);

        String bookId = entity.getBookId();
        int __id9 = bookId != null ? __ID_bookId : 0;
        String name = entity.getName();
        int __id10 = name != null ? __ID_name : 0;
        String coin = entity.getCoin();
        int __id11 = coin != null ? __ID_coin : 0;
        String template = entity.getTemplate();
        int __id12 = template != null ? __ID_template : 0;

        collect400000(cursor, 0, 0,
                __id9, bookId, __id10, name, __id11, coin, __id12, template);

        String style = entity.getStyle();
        int __id13 = style != null ? __ID_style : 0;
        String strategy = entity.getStrategy();
        int __id14 = strategy != null ? __ID_strategy : 0;
        String discountLocalValue = entity.getDiscountLocalValue();
        int __id15 = discountLocalValue != null ? __ID_discountLocalValue : 0;
        // The numbers and booleans are read as Long, Integer, Boolean or Float, matching the
        // flags(2) entries for this entity in MyObjectBox.
        Long purchaseTime = entity.getPurchaseTime();
        int __id16 = purchaseTime != null ? __ID_purchaseTime : 0;
        Long clickTimeMills = entity.getClickTimeMills();
        int __id17 = clickTimeMills != null ? __ID_clickTimeMills : 0;
        Integer userId = entity.getUserId();
        int __id18 = userId != null ? __ID_userId : 0;
        Integer isHighLight = entity.isHighLight();
        int __id19 = isHighLight != null ? __ID_isHighLight : 0;
        Integer isAnimation = entity.isAnimation();
        int __id20 = isAnimation != null ? __ID_isAnimation : 0;
        Boolean isPayTestStrategy = entity.isPayTestStrategy();
        int __id21 = isPayTestStrategy != null ? __ID_isPayTestStrategy : 0;
        Float income = entity.getIncome();
        int __id22 = income != null ? __ID_income : 0;

        // This call passes flag 0. It carries three strings and an unused 0/null pair, then
        // purchaseTime, clickTimeMills and userId, then isHighLight, isAnimation and
        // isPayTestStrategy, then income, with the last pair unused. Each ternary tests the number
        // before touching the wrapper, so a null is never unboxed. For isPayTestStrategy the &&
        // short-circuits for the same reason, and it sends 1 only for a non-null true.
        collect313311(cursor, 0, 0,
                __id13, style, __id14, strategy, __id15, discountLocalValue, 0, null,
                __id16, __id16 != 0 ? purchaseTime : 0,
                __id17, __id17 != 0 ? clickTimeMills : 0,
                __id18, __id18 != 0 ? userId : 0,
                __id19, __id19 != 0 ? isHighLight : 0,
                __id20, __id20 != 0 ? isAnimation : 0,
                __id21, __id21 != 0 && isPayTestStrategy ? 1 : 0,
                __id22, __id22 != 0 ? income : 0,
                0, 0);

        // discountIncome needs its own call because the slot it uses is the one income already
        // fills in the call above.
        Float discountIncome = entity.getDiscountIncome();
        int __id23 = discountIncome != null ? __ID_discountIncome : 0;

        // In this closing call, flag 2, every other slot is 0, so only discountIncome and the
        // entity's current ID are added. An ID of 0 makes the store assign a new one.
        long __assignedId = collect313311(cursor, entity.getId(), 2,
                0, null, 0, null, 0, null, 0, null,
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
                __id23, __id23 != 0 ? discountIncome : 0,
                0, 0);
        // Storing the assigned ID back ties the object to its record, so another put updates that
        // record in place.
        entity.setId(__assignedId);
        return __assignedId;
    }

    @Internal
    static final class Factory implements CursorFactory<PayPurchaseRecordV2> {
        @Override
        public Cursor<PayPurchaseRecordV2> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new PayPurchaseRecordV2Cursor(tx, cursor, boxStore);
        }
    }
}
