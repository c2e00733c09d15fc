/*
 * Stores one store purchase as an ObjectBox entity, keeping its order, token, product, content ids
 * and both store and local prices in one row.
 */
package com.quatetix.playlet.common.model

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

/**
 * ObjectBox treats an id of 0 as a new object and assigns the id on put, so new records keep the
 * default.
 */
@Entity
data class PayPurchaseRecord(
    @Id var id: Long = 0L,
    val userId: Int?,
    val storeId: String?,
    val productId: String?,
    val orderId: String?,
    val purchaseToken: String?,
    val source: Int,
    val bookId: Int?,
    val chapterId: Int?,
    val packageName: String?,
    val isSubscription: Boolean = false,
    val purchaseTime: Long,
    val payType: String?,
    val price: String?,
    val currency: String?,
    val localPrice: String?,
    val localCurrency: String?
)
