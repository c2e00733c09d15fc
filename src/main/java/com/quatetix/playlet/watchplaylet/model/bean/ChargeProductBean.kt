package com.quatetix.playlet.watchplaylet.model.bean

import com.google.gson.annotations.SerializedName
import com.quatetix.playlet.common.model.Price

/**
 * 充值产品
 *
 */
data class ChargeProductBean(
    val name: String?,
    val amount: String?,
    val coin: Int? = 0,
    val icon: String?,
    @SerializedName("award_coin")
    var awardCoin: Int? = 0,
    @SerializedName("charge_product_id")
    val chargeProductId: String?,
    @SerializedName("platform_product_id")
    val platformProductId: String?,
    @SerializedName("is_highlight")
    var isHighlight: Int? = 0,
    @SerializedName("is_sub")
    val isSub: Boolean?,
    @SerializedName("topup_card_name")
    val cardName: String?,
    val price: Price?,
    val type: Int?,
    @SerializedName("is_buy")
    val isBuy: Boolean?,
    @SerializedName("next_pay")
    val nextBillingDate: String?,
    val desc: String?,
    @SerializedName("type_name")
    val typeName: String?
)
