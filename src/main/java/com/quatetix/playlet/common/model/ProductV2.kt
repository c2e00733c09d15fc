/*
 * Describes a sellable product that can be read from JSON and passed between Android components.
 */
package com.quatetix.playlet.common.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel code; only platformProductId is read from a differently named
 * JSON key.
 */
@Parcelize
data class ProductV2(val type: Int?, val name: String?, val desc: String?,
    @SerializedName("platform_product_id") val platformProductId: String?,
    val day: String? = ""): Parcelable
