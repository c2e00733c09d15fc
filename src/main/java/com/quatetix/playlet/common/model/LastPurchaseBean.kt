/*
 * Pairs an order number with the token of the previous purchase.
 */
package com.quatetix.playlet.common.model

data class  LastPurchaseBean (
    val orderNo: String,          // 订单号
    val purchaseToken: String     // 上次购买的token
)
