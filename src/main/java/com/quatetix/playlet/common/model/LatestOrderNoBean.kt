/*
 * Wraps a single non-null order number string.
 */
package com.quatetix.playlet.common.model

data class LatestOrderNoBean(
    val orderNo: String
)
