/*
 * Describes one refill record, mapped from snake_case JSON by Gson and Parcelable so it can travel
 * in a Bundle or Intent.
 */
package com.quatetix.playlet.profile.model.bean

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * Parcelize needs every property to be parcelable, so LocalPrice must be Parcelable too.
 */
@Parcelize
data class RefillHistory(
    @SerializedName("id")
    var id: Int,
    @SerializedName("order_no")
    var orderNo: String,
    @SerializedName("product_name")
    var productName: String,
    @SerializedName("amount")
    var amount: String,
    @SerializedName("pay_at")
    var payAt: String,
    @SerializedName("type")
    var type: Int,
    @SerializedName("local_price")
    var price: LocalPrice
) : Parcelable
