/*
 * Gson-mapped top-up card name with its sale items; either may be null.
 */
package com.quatetix.playlet.profile.model.bean

import com.google.gson.annotations.SerializedName

data class SalesProduct(
    @SerializedName("topup_card_name")
    val cardName: String?,

    val list: List<SalesProductItem>?,
)
