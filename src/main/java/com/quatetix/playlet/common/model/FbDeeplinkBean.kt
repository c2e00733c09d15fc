package com.quatetix.playlet.common.model

/**
 * facebook 渠道 deeplink
 */
data class FbDeeplinkBean(val link: String)
