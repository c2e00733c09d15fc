/*
 * Describes a novel as Gson reads it from JSON keys named by SerializedName. hasCollectd and
 * isAutoLock are var, so they can be changed after parsing.
 */
package com.quatetix.playlet.novel.model.bean

import com.google.gson.annotations.SerializedName

data class NovelInfoBean(
    @SerializedName("novel_name")
    val novelName: String?,
    @SerializedName("is_completed")
    val isCompleted: Int,
    @SerializedName("cover_image")
    val coverImage: String?,
    val chapters: Int?,
    @SerializedName("free_final_chapter_id")
    val finalFreeChapterId: Int?,
    @SerializedName("has_collect")
    var hasCollectd: Boolean?,
    @SerializedName("is_auto_lock")
    var isAutoLock:Boolean?,



 )
