/*
 * A book's name and image, read by Gson from snake_case JSON and made Parcelable through
 * Parcelize.
 */
package com.quatetix.playlet.profile.model.bean

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class TopBook(
    @SerializedName("book_name")
    val bookName: String,
    val image: String
) : Parcelable
