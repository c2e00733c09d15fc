/*
 * Describes the user returned in the boot config; Gson fills isNovelUser from the snake_case JSON
 * key.
 */
package com.quatetix.playlet.main.model.bean

import com.google.gson.annotations.SerializedName

data class User(
    val userId: Int, val nickname: String, val channel: Int?,
    /**
     * 是否为非付费小说目标用户
     */
    @SerializedName("is_unpaid_novel_target_user")
    val isNovelUser: Boolean?
)
