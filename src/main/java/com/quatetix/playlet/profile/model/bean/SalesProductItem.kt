/*
 * One sale offer as Gson maps it from JSON, with snake_case keys renamed through SerializedName.
 */
package com.quatetix.playlet.profile.model.bean

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so callers must handle absent values.
 */
data class SalesProductItem(
    @SerializedName("pay_template_id")
    val payTemplateId: String?,
    @SerializedName("is_sub")
    val isSub: Boolean?,
    val name: String?,
    val amount: String?,
    val coin: Int?,
    val icon: String?,
    @SerializedName("award_coin")
    val awardCoin: Int?,
    val price: Price?,
    val product: ProductBean?,
)
