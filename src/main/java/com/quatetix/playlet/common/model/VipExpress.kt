/*
 * Describes a top-up card offer read by Gson, bundling covers, featured books, products, template
 * style and selectable pay ways.
 */
package com.quatetix.playlet.common.model

import com.google.gson.annotations.SerializedName

/**
 * Only defaultShowPayType can be reassigned; every field is nullable, so callers must handle
 * missing lists and objects.
 */
data class VipExpress(
    @SerializedName("topup_card_name")
    val cardName: String?,
    @SerializedName("is_merchant")
    val isMerchant: Boolean? = false,
    val covers: List<String>?,
    @SerializedName("top_books")
    val topBooks: List<TopBook>?,
    @SerializedName("product_list")
    val products: List<RechargeBeanV2>?,
    @SerializedName("template_style")
    val style: TemplateBean?,
    @SerializedName("default_show_pay_type")
    var defaultShowPayType: Int?,
    @SerializedName("checked_pay_type_sort")
    val payWays: List<PayWayBean>?,
    @SerializedName("pay_strategy_id")
    val payStrategyId: String?
)
