/*
 * Holds one bonus record that Gson reads and that can be passed as a Parcelable.
 */
package com.quatetix.playlet.profile.model.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every field defaults to an empty string, and coin is kept as text.
 */
@Parcelize
data class BonusHistory(
    @SerializedName("task_name")
    val taskName: String = "",
    @SerializedName("created_at")
    val createAt: String = "",
    val coin: String = ""
) : Parcelable
