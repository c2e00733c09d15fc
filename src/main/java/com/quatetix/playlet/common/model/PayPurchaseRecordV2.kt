/*
 * Defines one purchase record that ObjectBox persists, with payment identifiers, amounts,
 * currency, item and display settings and a click time held as nullable fields.
 */
package com.quatetix.playlet.common.model

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

/**
 * An id of 0 tells ObjectBox to assign a new id on put; name, coin, template and style default to
 * empty strings, not null.
 */
@Entity
data class PayPurchaseRecordV2(
    @Id var id: Long = 0,
    val userId: Int?,
    val purchaseToken: String?,
    val orderNo: String?,
    val type: String?,
    val purchaseTime: Long?,
    val topCardName: String?,
    val sku: String?,
    val income: Float?,
    val localValue: String?,
    val localCurrency: String?,
    val bookName: String?,
    val bookId: String?,
    val name: String? = "",
    val coin: String? = "",
    val template: String? = "",
    val style: String? = "",
    val strategy: String?,
    val isPayTestStrategy: Boolean?,
    val isHighLight: Int?,
    val isAnimation: Int?,
    val discountIncome: Float?,
    val discountLocalValue: String?,
    val clickTimeMills: Long?
)
