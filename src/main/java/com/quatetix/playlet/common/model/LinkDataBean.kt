/*
 * Holds the fields of a link payload read from JSON by Gson: annotated properties take snake_case
 * keys, while method, type and pid match keys by their own names.
 */
package com.quatetix.playlet.common.model

import com.google.gson.annotations.SerializedName

/**
 * bookAttr, method and type are var, so they can be changed after parsing; all other properties
 * stay fixed once the object is built.
 */
data class LinkDataBean(
    @SerializedName("book_id")
    val bookId: Int,
    @SerializedName("novel_id")
    val novelId: Int,
    @SerializedName("chapter_id")
    val chapterId: Int,
    @SerializedName("link_id")
    val linkId: String?,
    @SerializedName("visit_id")
    val visitId: String?,
    @SerializedName("deeplink_link_value")
    val deeplink: String?,
    @SerializedName("deeplink_link_sub2")
    val deeplinkSub2: String?,
    @SerializedName("is_direct_link")
    val isDirectLink: Boolean?,
    @SerializedName("book_attr")
    var bookAttr: Int?,
    var method: String,
    var type: Int?,
    @SerializedName("novel_length")
    val novelLength: Int?,

    val pid: String?,

    )
