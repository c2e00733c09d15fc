package com.quatetix.playlet.common.util

import com.quatetix.playlet.common.model.PayItemBean
import com.quatetix.playlet.common.model.PayPurchaseRecordV2
import com.quatetix.playlet.common.model.PayPurchaseRecordV2_
import com.draledor.base.util.MmkvUtils
import io.objectbox.query.QueryBuilder

/**
 * Each method looks up the record by orderNo with a case-sensitive match, so order numbers
 * differing only in letter case count as different orders.
 */
object PayRecordRepository {

    fun deleteOrderRecord(orderNo: String){
        val query =  ObjectBoxHelper.getBox(PayPurchaseRecordV2::class.java)
            .query().t(
                PayPurchaseRecordV2_.orderNo,
                orderNo,
                QueryBuilder.StringOrder.CASE_SENSITIVE
            ).build()
        // When the query yields null, nothing is removed and nothing is logged.
        query.E()?.let {
           val delete = ObjectBoxHelper.remove(it, PayPurchaseRecordV2::class.java)
            AppLogger.log("订单记录是否删除成功"+delete)
        }
    }

    /**
     * 保存支付的订单信息
     */
    fun savePurchaseRecord(payItemBean: PayItemBean,purchaseToken:String) {
        val query = ObjectBoxHelper.getBox(PayPurchaseRecordV2::class.java)
            .query().t(
                PayPurchaseRecordV2_.orderNo,
                payItemBean.orderNo,
                QueryBuilder.StringOrder.CASE_SENSITIVE
            ).build()
        // 没有任何记录时新增一条,保证只有一条数据
        if (query.E() == null) {
            // Read from local key-value storage under "user_id" at save time, not taken from
            // payItemBean.
            val userId =  MmkvUtils.instance.getInt("user_id")
            // A price that is not numeric becomes null rather than throwing, e.g. "4.99" gives
            // 4.99f and "" gives null.
            val price = payItemBean.price.toFloatOrNull()
            // Null when the field itself is null or does not parse as a number.
            val discountIncome = payItemBean.discountIncome?.toFloatOrNull()
            val discountLocalPrice = payItemBean.discountLocalValue
            // purchaseTime is the device clock when the record is saved, not a time reported by
            // the store.
            ObjectBoxHelper.putAndGetId(
            PayPurchaseRecordV2(
                userId = userId,
                purchasePayment = purchaseToken,
                orderNo = payItemBean.orderNo,
                payType =payItemBean.type,
                purchaseTime = System.currentTimeMillis(),// 购买时间
                cardName = payItemBean.cardName,
                productId = payItemBean.storeId,
                income = price,
                localIncome = payItemBean.localPrice,
                localCurrency = payItemBean.localCurrency,
                bookName = payItemBean.bookName,
                bookId = payItemBean.bookId,
                coins = payItemBean.coin,
                counterTemplate =payItemBean.template,
                counterStyle = payItemBean.style,
                strategy = payItemBean.strategy,
                strategyTest = payItemBean.isPayTestStrategy,
                customizedHighlightFile = payItemBean.isHighLight,
                bannerAnimation =payItemBean.isAnimation,
                discountIncome =discountIncome,
                discountLocalPrice =discountLocalPrice,
                eventIdentifier = payItemBean.clickTimeMills
            ),PayPurchaseRecordV2::class.java)
        }
    }
}
