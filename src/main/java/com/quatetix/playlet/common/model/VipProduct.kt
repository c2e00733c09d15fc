/*
 * Models one VIP purchase option read from JSON, mapping snake_case keys onto camelCase
 * properties, and makes it a Parcelable so it can be passed between Android components.
 */
package com.quatetix.playlet.common.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel writing and reading code from the primary constructor's
 * properties, so adding or removing a property here changes the parcel layout.
 */
@Parcelize
data class VipProduct(
    val name: String?,
    val type: Int?,
    @SerializedName("is_buy")
    val isBuy: Boolean?, //是否购买
    @SerializedName("next_pay")
    val nextBillingDate: String?, //续订时间
    @SerializedName("charge_product_id")
    val chargeProductId: String?, //后端商品ID
    @SerializedName("platform_product_id")
    val platformProductId: String?, //商品ID
    val amount: String?,
    @SerializedName("is_sub")
    val isSub: Boolean? = true, //是否是订阅
    @SerializedName("topup_card_name")
    val cardName: String?,
    val price: Price?,
    val desc: String?,
    @SerializedName("type_name")
    val typeName: String?,
) : Parcelable
