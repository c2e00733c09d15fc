/*
 * Groups a named, positioned list of AdBanner entries; all fields are nullable.
 */
package com.quatetix.playlet.common.model

data class AdBannerBean(
    val id: String?,
    val name: String?,
    val platePosition: String?,
    val list: List<AdBanner>?
)
