/*
 * Describes one charge product, with price text, coin counts, product ids, a highlight flag and a
 * price, filled by Gson from the JSON keys named in the SerializedName annotations.
 */
package com.quatetix.playlet.profile.model.bean

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import android.os.Parcelable

/**
 * Parcelize writes every constructor property, including price, which has no SerializedName, so
 * Gson matches it by its field name.
 */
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
    val isSub: Boolean,
    @SerializedName("topup_card_name")
    val cardName: String,
    val price: Price,
) : Parcelable
