package com.quatetix.playlet.watchplaylet.model.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The exit popup's recommendations (/pop_up): its title, how often it may show, and the books with
 * their preview URLs.
 */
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
