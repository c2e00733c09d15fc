/*
 * One chapter-unlock record, mapped by Gson from snake_case JSON keys and made Parcelable so it
 * can be passed in a Bundle or Intent.
 */
package com.quatetix.playlet.profile.model.bean

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcel writing and CREATOR from the primary constructor, so every
 * property here is carried; only unlockType may be null.
 */
@Parcelize
data class UnlockHistory(
    @SerializedName("user_id")
    var userId: Int,
    @SerializedName("book_id")
    var bookId: Int,
    @SerializedName("chapter_order")
    var chapterOrder: Int,
    @SerializedName("amount")
    var amount: Int,
    @SerializedName("award_amount")
    var awardAmount: Int,
    @SerializedName("total_amount")
    var totalAmount: Int,
    @SerializedName("buy_at")
    var buyAt: String,
    @SerializedName("english_name")
    var englishName: String,
    @SerializedName("cover_url")
    var coverUrl: String,
    @SerializedName("unlock_type")
    var unlockType: Int?,
) : Parcelable
