package com.quatetix.playlet.common.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * One top-up or VIP template offered for sale: its coins, price, product and sale window
 * (startAt/endAt in seconds; effectDuration in minutes).
 */
@Parcelize
data class RechargeBeanV2(
    @SerializedName("template_id") val templateId: String? = null,
    val name: String? = null,
    val amount: String? = null,
    val icon: String? = null,
    @SerializedName("icon_2") val antIcon: String? = null,
    @SerializedName("icon_1") val officialIcon: String? = null,
    @SerializedName("topup_card_name") val topupCardName: String? = null,
    @SerializedName("strategy_name") val strategyName: String? = null,
    @SerializedName("template_introduction") val templateIntroduction: String? = null,
    @SerializedName("discount_name") val discountName: String? = null,
    @SerializedName("next_billing_date") val nextBillingDate: String? = null,
    val type: Int? = null,
    val coin: Int? = null,
    @SerializedName("award_coin") val awardCoin: Int? = null,
    @SerializedName("award_coin_2") val antAwardCoin: Int? = null,
    @SerializedName("award_coin_1") val officialAwardCoin: Int? = null,
    @SerializedName("is_highlight") val isHighlight: Int? = null,
    @SerializedName("is_dynamic") val isDynamic: Int? = null,
    @SerializedName("product_coin") val productCoin: Int? = null,
    @SerializedName("product_award_coin") val productAwardCoin: Int? = null,
    @SerializedName("effect_duration") val effectDuration: Int = 0,
    @SerializedName("is_sub") val isSub: Boolean? = null,
    @SerializedName("is_test_strategy") val isTestStrategy: Boolean? = null,
    @SerializedName("is_first_purchase") val isFirstPurchase: Boolean? = null,
    @SerializedName("is_buy") val isBuy: Boolean? = null,
    var isSelected: Boolean? = false,
    @SerializedName("app_product_type") var appProductType: String? = null,
    @SerializedName("start_at") val startAt: Long = 0,
    @SerializedName("end_at") val endAt: Long = 0,
    val product: ProductV2? = null,
    val price: PriceV2? = null
) : Parcelable
