/*
 * Pairs a template name with a nullable, mutable integer value.
 */
package com.quatetix.playlet.common.model

data class TemplateBean(
    val name: String,
    var value: Int?
)
