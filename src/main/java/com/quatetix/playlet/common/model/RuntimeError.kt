package com.quatetix.playlet.common.model

/**
 * Pairs an integer error code with its message text.
 */
data class RuntimeError(
    val code: Int,
    val msg: String
)
