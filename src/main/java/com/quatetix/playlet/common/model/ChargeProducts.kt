/*
 * Wraps a nullable list of ChargeProduct entries under data.
 */
package com.quatetix.playlet.common.model

data class ChargeProducts(
    val data: List<ChargeProduct>?
)
