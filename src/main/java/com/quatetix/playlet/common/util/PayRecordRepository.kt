/*
 * Stores and removes purchase records in an ObjectBox box, looked up by order number.
 * savePurchaseRecord builds a PayPurchaseRecordV2 from a PayItemBean and inserts it only when no
 * record with the same orderNo exists. deleteOrderRecord runs the same exact-match query and
 * removes the first hit. Because both methods use the same key, an orderNo saved here is the value
 * deleteOrderRecord needs to remove that record.
 */
package com.quatetix.playlet.common.util

import com.quatetix.playlet.common.model.PayItemBean
import com.quatetix.playlet.common.model.PayPurchaseRecordV2
import com.quatetix.playlet.common.model.PayPurchaseRecordV2_
import com.draledor.base.util.SharedPrefs
import io.objectbox.query.QueryBuilder

object PayRecordRepository {

    /**
     * Only the first record whose orderNo matches exactly, with case counted, is removed. When
     * nothing matches, nothing is removed and nothing is logged; otherwise the result of
     * ObjectBoxHelper.remove is logged.
     */
    fun deleteOrderRecord(orderNo: String){
        val query =  ObjectBoxHelper.getBox(PayPurchaseRecordV2::class.java)
            .query().equal(
                PayPurchaseRecordV2_.orderNo,
                orderNo,
                QueryBuilder.StringOrder.CASE_SENSITIVE
            ).build()
        query.findFirst()?.let {
           val delete = ObjectBoxHelper.remove(it, PayPurchaseRecordV2::class.java)
            AppLogger.log("订单记录是否删除成功"+delete)
        }
    }

    /**
     * 保存支付的订单信息
     */
    fun savePurchaseRecord(payItemBean: PayItemBean,purchaseToken:String) {
        // The query matches on orderNo exactly, with case counted. Saving an orderNo that is
        // already stored does nothing, so the first stored token and price are kept.
        val query = ObjectBoxHelper.getBox(PayPurchaseRecordV2::class.java)
            .query().equal(
                PayPurchaseRecordV2_.orderNo,
                payItemBean.orderNo,
                QueryBuilder.StringOrder.CASE_SENSITIVE
            ).build()
        // 没有任何记录时新增一条,保证只有一条数据
        if (query.findFirst() == null) {
            // The stored user is whatever user_id holds in SharedPrefs at the moment of saving.
            val userId =  SharedPrefs.getInt("user_id")
            // An unparseable price becomes a null income instead of throwing, e.g. "4.99" gives
            // 4.99f and "abc" gives null.
            val price = payItemBean.price.toFloatOrNull()
            // discountIncome stays null when the bean's value is either null or unparseable.
            val discountIncome = payItemBean.discountIncome?.toFloatOrNull()
            val discountLocalPrice = payItemBean.discountLocalValue
            // purchaseTime comes from the device clock at save time, not from the bean.
            ObjectBoxHelper.putAndGetId(
            PayPurchaseRecordV2(
                userId = userId,
                purchaseToken = purchaseToken,
                orderNo = payItemBean.orderNo,
                type =payItemBean.type,
                purchaseTime = System.currentTimeMillis(),// 购买时间
                topCardName = payItemBean.cardName,
                sku = payItemBean.storeId,
                income = price,
                localValue = payItemBean.localPrice,
                localCurrency = payItemBean.localCurrency,
                bookName = payItemBean.bookName,
                bookId = payItemBean.bookId,
                coin = payItemBean.coin,
                template =payItemBean.template,
                style = payItemBean.style,
                strategy = payItemBean.strategy,
                isPayTestStrategy = payItemBean.isPayTestStrategy,
                isHighLight = payItemBean.isHighLight,
                isAnimation =payItemBean.isAnimation,
                discountIncome =discountIncome,
                discountLocalValue =discountLocalPrice,
                clickTimeMills = payItemBean.clickTimeMills
            ),PayPurchaseRecordV2::class.java)
        }
    }
}
