/*
 * Holds a nullable list of ChargeProduct entries as one wrapper object.
 */
package com.quatetix.playlet.home.model.bean

data class ChargeProducts(
    val data: List<ChargeProduct>?
)
