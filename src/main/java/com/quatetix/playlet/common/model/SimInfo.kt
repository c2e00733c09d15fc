package com.quatetix.playlet.common.model

/**
 * Holds non-null language, region and timezone strings.
 */
data class SimInfo(
    val lang: String,
    val region: String,
    val timezone: String
)
