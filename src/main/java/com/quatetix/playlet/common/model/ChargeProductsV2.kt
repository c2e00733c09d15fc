/*
 * Holds a top-up product payload read with Gson: lists of recharge products, single discount and
 * priority offers, ad-trigger flags and display template options, all of them nullable.
 */
package com.quatetix.playlet.common.model

import com.google.gson.annotations.SerializedName

data class ChargeProductsV2(
    @SerializedName("topup_card_name") val cardName: String?,
    @SerializedName("is_merchant") val isMerchant: Boolean? = false,
    @SerializedName("ad_unlock_trigger") val adUnlockTrigger: Boolean?,
    @SerializedName("ad_guidance_trigger") val adGuidanceTrigger: Boolean?,
    @SerializedName("ad_guidance_pop") val watchConfig: AdConfig?,
    val recharge: List<RechargeBeanV2>?,
    val firstRecharge: List<RechargeBeanV2>?,
    val discount: RechargeBeanV2?,
    val member: List<RechargeBeanV2>?,
    val priority: RechargeBeanV2?,
    @SerializedName("show_discount") val showDiscountModule: Boolean?,
    @SerializedName("template_style") val style: TemplateBean?
)
