/*
 * Models a recommended-episode block with title, display settings, counters and optional BookData
 * entries, read by Gson and passed between Android components as a Parcelable.
 */
package com.quatetix.playlet.home.model.bean

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class RecommendEpisodeBean(
    val title: String = "",
    @SerializedName("show_type") val showType: Int = 0,
    val type: Int = 0,
    @SerializedName("show_limit") val showLimit: Int = 0,
    val num: Int = 0,
    val countdown: Int = 0,
    @SerializedName("book_data") val bookData: ArrayList<BookData>?
) : Parcelable
