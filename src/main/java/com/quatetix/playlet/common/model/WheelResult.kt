package com.quatetix.playlet.common.model

/** Outcome of a lucky-wheel draw report: whether it went through, and if it came after a top-up. */
data class WheelResult(val status: Boolean, val isAfterRecharge: Boolean)
