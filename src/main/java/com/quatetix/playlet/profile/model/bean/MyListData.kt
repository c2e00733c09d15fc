/*
 * Pairs a non-null list of episode items with their total count.
 */
package com.quatetix.playlet.profile.model.bean

data class MyListData(
    /**
     * 剧集列表
     */
    val data: List<MyListItemData>,

    /**
     * 总数
     */
    val total: Int
)
