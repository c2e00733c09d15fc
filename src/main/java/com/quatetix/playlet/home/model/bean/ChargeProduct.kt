package com.quatetix.playlet.home.model.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.quatetix.playlet.common.model.Price
import kotlinx.parcelize.Parcelize

/**
 * 充值商品
 * @param amount 金额
 * @param coin 币数量
 * @param icon 角标
 * @param awardCoin 赠送币数量
 * @param chargeProductId 商品id
 * @param platformProductId 平台商品id
 * @param isHighlight 是否高亮
 * @param isSub 是否是订阅类型：true:订阅类型 false:非订阅类型
 */
@Parcelize
data class ChargeProduct(
    @SerializedName("name") val name: String = "",
    @SerializedName("amount") val amount: String = "",
    @SerializedName("coin") val coin: Int = 0,
    @SerializedName("icon") val icon: String = "",
    @SerializedName("award_coin") var awardCoin: Int = 0,
    @SerializedName("charge_product_id") val chargeProductId: String = "",
    @SerializedName("platform_product_id") val platformProductId: String = "",
    @SerializedName("is_highlight") var isHighlight: Int = 0,
    @SerializedName("is_sub") val isSub: Boolean? = null,
    val price: Price? = null,
) : Parcelable
