/*
 * Generic envelope pairing an integer status code and message with a nullable payload.
 */
package com.quatetix.playlet.common.model

data class ResponseData<T>(
    val code: Int,
    val msg: String,
    val data: T?,
)
