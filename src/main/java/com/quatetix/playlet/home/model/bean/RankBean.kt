package com.quatetix.playlet.home.model.bean

import com.google.gson.annotations.SerializedName

/**
 * 排行榜数据结构
 * 数据结构：recommend_pos（推荐位列表）、total、drama_tab_id、current_recommend_pos_id、data（推荐剧列表）
 * 下划线格式 JSON 键名映射为驼峰命名
 */
data class RankBean(
    @SerializedName("recommend_pos") val recommendPos: List<RecommendPosBean>,
    @SerializedName("drama_tab_id") val dramaTabId: Int,
    val total: Int,
    @SerializedName("current_recommend_pos_id") val currentRecommendPosId: Int,
    val data: List<DramaBean>
)
