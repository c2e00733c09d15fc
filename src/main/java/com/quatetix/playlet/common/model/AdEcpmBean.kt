/*
 * Pairs an ad type and platform with a non-null ecpm value.
 */
package com.quatetix.playlet.common.model

data class AdEcpmBean(
    val type: String,
    val platform: String,
    val ecpm: Double
)
