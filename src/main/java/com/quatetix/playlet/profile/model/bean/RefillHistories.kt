/*
 * Pairs a list of refill records with a total count; the list may be null.
 */
package com.quatetix.playlet.profile.model.bean

data class RefillHistories(
    val data: MutableList<RefillHistory>?,
    val total: Int,
)
