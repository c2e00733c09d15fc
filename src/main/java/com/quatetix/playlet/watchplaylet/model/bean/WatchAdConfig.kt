/*
 * Parcelable holder of ad-watch settings parsed from snake_case JSON keys; only dayWatched is
 * mutable, and repeat may be null.
 */
package com.quatetix.playlet.watchplaylet.model.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class WatchAdConfig(
    @SerializedName("watch_type")
    val watchType: Int,

    @SerializedName("day_limit")
    val dayLimit: Int,

    @SerializedName("day_watched")
    var dayWatched: Int,

    val repeat: Int?
) : Parcelable
