/*
 * Reports a payment outcome for an order; payError is optional.
 */
package com.quatetix.playlet.common.model

data class AntPayResult(
    val payResult: Boolean,
    val orderNo: String,
    val payError: String?,
)
