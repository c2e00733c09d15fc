package com.quatetix.playlet.home.model.bean

import com.google.gson.annotations.SerializedName

/**
 * 排行榜推荐位（recommend_pos 数组中的元素）
 * @param recommendPosId 推荐位 ID
 * @param nameNav 推荐位名称
 * @param showTypeNv 展示类型
 */
data class RecommendPosBean(
    @SerializedName("recommend_pos_id") val recommendPosId: Int,
    @SerializedName("name_nv") val nameNav: String,
    @SerializedName("show_type_nv") val showTypeNv: Int
)
