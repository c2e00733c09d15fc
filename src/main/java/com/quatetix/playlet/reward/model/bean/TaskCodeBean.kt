/*
 * Gson record of a task code, bonus and message, with name_en read into typeName.
 */
package com.quatetix.playlet.reward.model.bean

import com.google.gson.annotations.SerializedName

data class TaskCodeBean(
    val code: Int,
    val bonus: Int?,
    val message: String?,
    @SerializedName("name_en")
    val typeName: String?,
)
