/*
 * Gson fills this pre-order response, mapping snake_case JSON keys onto properties through
 * SerializedName.
 */
package com.quatetix.playlet.common.model

import com.google.gson.annotations.SerializedName

/**
 * orderNo keeps its own name as the JSON key, while checkOutUrl is read from normal_url.
 */
data class PreOrderBean(
    val orderNo: String?,
    @SerializedName("pay_type")
    val payType: Int?,
    @SerializedName("product_type")
    val productType: Int?,
    @SerializedName("payment_request_id")
    val paymentRequestId: String?,
    @SerializedName("payment_session_data")
    val paymentSessionData: String?,
    @SerializedName("payment_session_expiry_time")
    val paymentSessionExpiryTime: String?,
    @SerializedName("normal_url")
    val checkOutUrl: String?,
)
