package com.quatetix.playlet.common.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * @Desc: 支付方式
 */

@Parcelize
data class PayWayBean(
    @SerializedName("pay_method")
    val payWay: Int?,
    @SerializedName("max_off")
    val maxOff: String? = "",
): Parcelable
