package com.quatetix.playlet.home.model.bean

import com.google.gson.annotations.SerializedName

/**
 *  - tabs 标签
 *  - current_drama_tab_id 当前选择的标签
 *  - recommend_data 推荐的剧集
 */
data class HomeBean (
    @SerializedName("tabs")
    val tabs: List<TabBean>,
    @SerializedName("current_drama_tab_id")
    val currentTabId: Int,
    @SerializedName("recommend_data")
    val recommends: List<SectionBean>,
)
