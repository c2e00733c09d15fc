/*
 * Gson maps one novel home section from JSON: its novels, optional title and numeric layout type.
 */
package com.quatetix.playlet.novel.model.bean

import com.google.gson.annotations.SerializedName

data class NovelSectionBean(
    @SerializedName("novel_data")
    val items: List<NovelBean>,

    @SerializedName("cell_name")
    val cellName: String?,

    @SerializedName("show_type")
    val showType: Int,
)
