package com.quatetix.playlet.common.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * ObjectBox generated Cursor implementation class for <b>GoogleOrderBean</b>.<br/>
 * <br/>
 * Note: Do not use this (internal) class directly! To get or put entities, use the entity's implementation of
 * io.objectbox.EntityInfo<GoogleOrderBean>.
 */
public final class GoogleOrderBeanCursor extends Cursor<GoogleOrderBean> {
    public GoogleOrderBeanCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, GoogleOrderBean_.__INSTANCE, boxStore);
    }

    /**
     * This resolves the ID getter once per class rather than on every getId call.
     */
    private static final GoogleOrderBean_.GoogleOrderBeanIdGetter ID_GETTER = GoogleOrderBean_.__ID_GETTER;

    private static final int __ID_userId = GoogleOrderBean_.userId.id;
    private static final int __ID_storeId = GoogleOrderBean_.storeId.id;
    private static final int __ID_productId = GoogleOrderBean_.productId.id;
    private static final int __ID_source = GoogleOrderBean_.source.id;
    private static final int __ID_bookId = GoogleOrderBean_.bookId.id;
    private static final int __ID_chapterId = GoogleOrderBean_.chapterId.id;
    private static final int __ID_packageName = GoogleOrderBean_.packageName.id;
    private static final int __ID_purchaseToken = GoogleOrderBean_.purchaseToken.id;
    private static final int __ID_payType = GoogleOrderBean_.payType.id;
    private static final int __ID_orderId = GoogleOrderBean_.orderId.id;

    @Override
    public long getId(GoogleOrderBean entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its database table and also fills its ID property (if it has one) with the newly assigned ID.
     *
     * @return The ID of the object within its table, a newly assigned one if it's a new object, else the object's current ID (also fills its ID property, if it
     * has one)
     */
    @Override
    public long put(GoogleOrderBean entity) {
        String storeId = entity.getStoreId();
        // A property id of 0 tells the native collect call to skip that slot, so a null string
        // leaves the field unwritten instead of storing an empty value.
        int __id3 = storeId != null ? __ID_storeId : 0;
        String productId = entity.getProductId();
        int __id4 = productId != null ? __ID_productId : 0;
        String packageName = entity.getPackageName();
        int __id8 = packageName != null ? __ID_packageName : 0;
        String purchaseToken = entity.getPurchaseToken();
        int __id9 = purchaseToken != null ? __ID_purchaseToken : 0;

        // PUT_FLAG_FIRST opens a put that spans several collect calls. This call carries up to
        // four strings. The remaining values follow in one final call.
        collect400000(cursor, 0, Cursor.PUT_FLAG_FIRST, __id3, storeId, __id4, productId, __id8, packageName, __id9, purchaseToken);

        String payType = entity.getPayType();
        int __id10 = payType != null ? __ID_payType : 0;
        String orderId = entity.getOrderId();
        int __id11 = orderId != null ? __ID_orderId : 0;

        // Boxed Integer fields may be null. Their ids go to 0 the same way, which also keeps the
        // null from being unboxed below.
        Integer userId = entity.getUserId();
        int __id2 = userId != null ? __ID_userId : 0;
        Integer bookId = entity.getBookId();
        int __id6 = bookId != null ? __ID_bookId : 0;
        Integer chapterId = entity.getChapterId();
        int __id7 = chapterId != null ? __ID_chapterId : 0;

        // PUT_FLAG_COMPLETE ends the put. Slots this entity doesn't use are passed as 0 or null.
        // source is a primitive int, so it is always written with its real id.
        long __assignedId = collect313311(cursor, entity.getId(), Cursor.PUT_FLAG_COMPLETE, __id10, payType, __id11, orderId, 0, null, 0, null, __id2, __id2 != 0 ? userId.intValue() : 0, __ID_source, entity.getSource(), __id6, __id6 != 0 ? bookId.intValue() : 0, __id7, __id7 != 0 ? chapterId.intValue() : 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);

        // The ID the store assigned is written back, so a new entity now carries the ID it was
        // stored under.
        entity.setId(__assignedId);
        return __assignedId;
    }

    @Internal
    static final class Factory implements CursorFactory<GoogleOrderBean> {
        @Override
        public Cursor<GoogleOrderBean> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new GoogleOrderBeanCursor(tx, cursor, boxStore);
        }
    }
}
