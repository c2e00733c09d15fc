/*
 * Carries product identifiers, an amount, a subscription flag, a card name and an optional Price,
 * read by Gson and made Parcelable through Parcelize.
 */
package com.quatetix.playlet.profile.model.bean

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class VipProduct(
    @SerializedName("charge_product_id")
    val chargeProductId: String,
    @SerializedName("platform_product_id")
    val platformProductId: String,
    val amount: String,
    @SerializedName("is_sub")
    val isSub: Boolean,
    @SerializedName("topup_card_name")
    val cardName: String,
    val price: Price?
) : Parcelable
