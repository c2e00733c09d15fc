/*
 * Holds one product section of a payment response, filled by Gson from the JSON keys named in
 * SerializedName and handed between Android components as a Parcelable. Every property is
 * nullable, so a missing key leaves null instead of failing, and readers must handle null on each
 * field.
 */
package com.quatetix.playlet.common.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel code from the constructor properties, so the nested product and
 * pay-way list elements must also be parcelable. defaultShowPayType is the only var, so it can be
 * changed after parsing.
 */
@Parcelize
data class ProductSectionBean(
    @SerializedName("topup_card_name")
    val topUpCardName: String?,
    @SerializedName("is_merchant")
    val isMerchant: Boolean?,
    @SerializedName("is_highlight")
    val isHighLight: Boolean?,
    @SerializedName("is_animation")
    val isAnimation: Boolean?,
    @SerializedName("strategy_name")
    val strategyName: String?,
    @SerializedName("is_test_strategy")
    val isTestStrategy: Boolean?,
    @SerializedName("first_ad_pop_unlock_count")
    val firstAdPopUnlockCount: Int?,
    @SerializedName("second_ad_pop_unlock_count")
    val secondAdPopUnlockCount: Int?,
    @SerializedName("third_ad_pop_unlock_count")
    val thirdAdPopUnlockCount: Int?,
    @SerializedName("show_balance")
    val showBalance: Boolean?,
    @SerializedName("style_type")
    val styleType: Int?,
    @SerializedName("day_watched")
    val dayWatched: Int?,
    @SerializedName("product_list")
    val products: List<ProductListBean>?,
    @SerializedName("default_show_pay_type")
    var defaultShowPayType: Int?,
    @SerializedName("checked_pay_type_sort")
    val payWays: List<PayWayBean>?,
    @SerializedName("pay_strategy_id")
    val payStrategyId: String?,
) : Parcelable
