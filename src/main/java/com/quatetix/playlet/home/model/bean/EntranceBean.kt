/*
 * Parcelable entry with nullable title, name, icon and cell name, where Gson maps cell_name to
 * cellName.
 */
package com.quatetix.playlet.home.model.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class EntranceBean(
    val title: String?,
    val name: String?,
    val icon: String?,
    @SerializedName("cell_name")
    val cellName: String?
):Parcelable
