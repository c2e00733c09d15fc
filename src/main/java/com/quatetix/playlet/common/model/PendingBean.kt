/*
 * Carries a pending purchase record; every field is nullable, and only the last five can be
 * reassigned after construction.
 */
package com.quatetix.playlet.common.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable writing and reading code.
 */
@Parcelize
data class PendingBean(
    val orderId: String?,
    val packageName: String?,
    val productId: String?,
    val purchaseTime: Long?,
    val purchaseToken: String?,
    val purchaseState: Int?,
    val quantity: Int?,
    val acknowledged: Boolean?,
    var selfProductId: String?,
    var bookId: Int?,
    var chapterId: Int?,
    var payType: String?,
    var source: Int?,
): Parcelable
