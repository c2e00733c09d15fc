/*
 * Models a popular-search response for Gson: a total, a mutable list of DramaBean results, and two
 * search flags.
 */
package com.quatetix.playlet.home.model.bean

import com.google.gson.annotations.SerializedName

/**
 * The flags are nullable, so callers must handle null as well as true and false.
 */
data class PopularSearchBean(
    val total: Int,
    val data: MutableList<DramaBean>,
    // 接口返回的原 JSON 键名为下划线格式，映射后在代码中使用驼峰命名
    @SerializedName("password_search") val passwordSearch: Boolean? = false,
    @SerializedName("novel_search") val novelSearch: Boolean? = false
)
