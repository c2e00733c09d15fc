/*
 * Carries a book's name and image, parcelable between Android components.
 */
package com.quatetix.playlet.common.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Both fields are nullable, so absent keys yield null.
 */
@Parcelize
data class TopBook(
    @SerializedName("book_name")
    val bookName: String?,
    val image: String?
) : Parcelable
