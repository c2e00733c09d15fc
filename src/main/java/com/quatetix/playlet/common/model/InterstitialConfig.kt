/*
 * Interstitial settings read with Gson and made Parcelable through Parcelize, so they can be
 * passed in a Bundle.
 */
package com.quatetix.playlet.common.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * All three fields are non-null and have no defaults.
 */
@Parcelize
data class InterstitialConfig(
    @SerializedName("set_return_show")
    val setReturnShow: Boolean,
    @SerializedName("my_pay_return_show")
    val myPayReturnShow: Boolean,
    @SerializedName("max_ad_id")
    val maxAdId: String
) : Parcelable
