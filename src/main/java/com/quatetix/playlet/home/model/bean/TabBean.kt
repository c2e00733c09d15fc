package com.quatetix.playlet.home.model.bean

import com.google.gson.annotations.SerializedName

/**
 *tab的实体bean
 *
 */
data class TabBean(
    val name: String?,
    val id: Int?,
    @SerializedName("is_rank")
    val isRank: Int,
    @SerializedName("is_novel")
    val isNovel: Int?,
)
