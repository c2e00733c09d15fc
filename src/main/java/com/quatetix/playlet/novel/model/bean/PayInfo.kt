/*
 * Payment figures for unlocking content: amount due, shortfall and balance, plus an optional
 * top-up product and card name.
 */
package com.quatetix.playlet.novel.model.bean

import com.google.gson.annotations.SerializedName
import com.quatetix.playlet.common.model.ChargeProductsV2

data class PayInfo(
    val needPayPrice: Int? = 0,
    val lessPayPrice: Int = 0,
    val userBalance: Int? = 0,
    @SerializedName("topup_card_name")
    val cardName: String?,
    val product: ChargeProductsV2?,
)
