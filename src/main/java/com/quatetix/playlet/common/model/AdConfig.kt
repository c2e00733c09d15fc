/*
 * Carries a daily ad limit and the count already watched, and can be passed between Android
 * components as a Parcelable.
 */
package com.quatetix.playlet.common.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class AdConfig(
    @SerializedName("day_limit")
    val dayLimit: Int,
    @SerializedName("day_watched")
    val dayWatched: Int
) : Parcelable
