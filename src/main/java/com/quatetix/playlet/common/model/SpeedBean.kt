/*
 * Pairs a numeric speed with its display text; the mutable isSelected flag starts false.
 */
package com.quatetix.playlet.common.model

data class SpeedBean(
    val speed: Float,
    val speedStr: String,
    var isSelected: Boolean = false
)
