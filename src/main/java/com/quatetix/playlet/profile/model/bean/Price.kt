/*
 * Carries a price as strings, read from JSON by Gson and made Parcelable by the Parcelize plugin.
 */
package com.quatetix.playlet.profile.model.bean

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class Price(
    val symbol: String,
    val currency: String,
    val amount: String,
    @SerializedName("original_amount")
    val originAmount: String
) : Parcelable
