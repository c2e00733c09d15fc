/*
 * Holds a price for Gson parsing and Parcelable passing; amounts stay strings, with sourceAmount
 * read from source_amount.
 */
package com.quatetix.playlet.common.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Price(
    val symbol: String?,
    val currency: String?,
    val amount: String?,
    @SerializedName("source_amount")
    val sourceAmount: String?,
): Parcelable
