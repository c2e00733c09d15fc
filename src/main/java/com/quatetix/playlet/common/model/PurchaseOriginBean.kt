/*
 * Holds one purchase's order, product, token, state and acknowledgement fields, all non-null.
 */
package com.quatetix.playlet.common.model

data class PurchaseOriginBean(
    val orderId: String,
    val packageName: String,
    val productId: String,
    val purchaseTime: Long,
    val purchaseState: Int,
    val purchaseToken: String,
    val quantity: Int,
    val acknowledged: Boolean
)
