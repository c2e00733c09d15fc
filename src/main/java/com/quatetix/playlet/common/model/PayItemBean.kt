/*
 * Carries one pay item's product, store, price, order and display fields as a single immutable
 * value.
 */
package com.quatetix.playlet.common.model

/**
 * Equality, hashing and copy cover every property; isSubscription defaults to false, but later
 * parameters lack defaults, so leaving it out needs named arguments.
 */
data class PayItemBean(
    val productId: String,
    val storeId: String,
    val isSubscription: Boolean = false,
    val price: String,
    val currency: String,
    val localPrice: String,
    val localCurrency: String,
    val source: Int,
    val payType: String?,
    val bookId: String?,
    val chapterId: Int?,
    val orderNo: String,
    val type: String,
    val cardName: String?,
    val bookName: String?,
    val coin: String?,
    val template: String?,
    val style: String?,
    val strategy: String?,
    val isPayTestStrategy: Boolean?,
    val isHighLight: Int?,
    val isAnimation: Int?,
    val discountIncome: String?,
    val discountLocalValue: String?,
    val clickTimeMills: Long?
)
