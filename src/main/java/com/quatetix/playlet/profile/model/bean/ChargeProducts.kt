/*
 * Wraps the list of charge products under the key data; the list may be null.
 */
package com.quatetix.playlet.profile.model.bean

data class ChargeProducts(
    val data: List<ChargeProduct>?,
)
