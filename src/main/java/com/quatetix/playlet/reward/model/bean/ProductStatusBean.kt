/*
 * Pairs a paid flag with plain and award coin counts.
 */
package com.quatetix.playlet.reward.model.bean

import com.google.gson.annotations.SerializedName

data class ProductStatusBean(
    val isPay: Boolean,
    val coin: Int?,
    @SerializedName("award_coin")
    val awardCoin: Int?,
)
