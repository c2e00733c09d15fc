/*
 * Holds one price as nullable strings, read from JSON through Gson key names and passed between
 * Android components as a Parcelable.
 */
package com.quatetix.playlet.common.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The amount fields map to the numbered JSON keys amount_1 to amount_3 and dot_amount_1 to
 * dot_amount_3; only sourceAmount has a default, an empty string.
 */
@Parcelize
data class PriceV2(
    val symbol: String?,
    val currency: String?,
    val amount: String?,
    @SerializedName("amount_1")
    val officialAmount: String?,
    @SerializedName("amount_2")
    val antAmount: String?,
    @SerializedName("amount_3")
    val antVisaAmount: String?,
    @SerializedName("source_amount")
    val sourceAmount: String? = "",
    @SerializedName("dot_amount_1")
    val officialUsAmount: String?,
    @SerializedName("dot_amount_2")
    val antUsAmount: String?,
    @SerializedName("dot_amount_3")
    val antVisaUsAmount: String?,
) : Parcelable
