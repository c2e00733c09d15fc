/*
 * Holds a price as text amount, currency unit and symbol, passable as a Parcelable.
 */
package com.quatetix.playlet.profile.model.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LocalPrice(
    val amount: String,
    val currency: String, //金额单位
    val symbol: String  //货币符号
) : Parcelable
