/*
 * Holds one chargeable product read from JSON by Gson, whose annotations map snake_case keys onto
 * fields, and is Parcelable so it can travel in an Intent or Bundle. Only awardCoin and
 * isHighlight can change after construction.
 */
package com.quatetix.playlet.common.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ChargeProduct(
    @SerializedName("name")
    val name: String = "",
    @SerializedName("amount")
    val amount: String = "",
    @SerializedName("coin")
    val coin: Int = 0,
    @SerializedName("icon")
    val icon: String = "",
    @SerializedName("award_coin")
    var awardCoin: Int = 0,
    @SerializedName("charge_product_id")
    val chargeProductId: String = "",
    @SerializedName("platform_product_id")
    val platformProductId: String = "",
    @SerializedName("is_highlight")
    var isHighlight: Int = 0,
    @SerializedName("is_sub")
    val isSub: Boolean?,
    val price: Price?
) : Parcelable
