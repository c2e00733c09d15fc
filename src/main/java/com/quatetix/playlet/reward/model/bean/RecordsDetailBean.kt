/*
 * One detail record: an integer data value and coin text.
 */
package com.quatetix.playlet.reward.model.bean

data class RecordsDetailBean(
    val data: Int?,
    val coin: String?,
)
