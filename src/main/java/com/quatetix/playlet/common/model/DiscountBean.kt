/*
 * Holds one discount or top-up offer whose snake_case JSON keys map to properties through Gson's
 * SerializedName, and which can be handed between Android components as a Parcelable. Because
 * payTemplateId has no default, there is no no-argument constructor, so when Gson builds this
 * class, missing keys become null or zero rather than the declared defaults.
 */
package com.quatetix.playlet.common.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes every primary-constructor property to the Parcel, including mutable startAt,
 * isFromHome and bookId, so Price must also be a type Parcelize can write.
 */
@Parcelize
data class DiscountBean(
    @SerializedName("pay_template_id") val payTemplateId: String?,
    @SerializedName("topup_card_name") val cardName: String? = "",
    @SerializedName("template_id") val templateId: String? = "",
    @SerializedName("template_introduction") val introduction: String? = "",
    val coin: Int? = 0,
    val amount: String? = "0",
    @SerializedName("award_coin") val awardCoin: Int? = 0,
    @SerializedName("limit_time") val limitTime: String? = "",
    @SerializedName("product_id") val productId: Int? = 0,
    val type: Int? = 0,
    @SerializedName("template_title") val name: String? = "",
    @SerializedName("platform_product_id") val platformProductId: String? = "",
    @SerializedName("product_name") val productName: String? = "",
    @SerializedName("product_amount") val productAmount: String? = "",
    @SerializedName("product_icon") val productIcon: String? = "",
    @SerializedName("product_coin") val productCoin: Int? = 0,
    @SerializedName("product_award_coin") val productAwardCoin: Int? = 0,
    @SerializedName("start_at") var startAt: Long = 0,
    @SerializedName("end_at") val endAt: Long = 0,
    val price: Price? = null,
    var isFromHome: Boolean? = false,
    var bookId: Int? = null
) : Parcelable
