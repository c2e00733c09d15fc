/*
 * Holds the app boot config; the two report flags are mutable and default to false.
 */
package com.quatetix.playlet.main.model.bean

data class ConfigBean(
    val limitCountry: String,
    val allowAccess: Boolean,
    val user: User?,
    var fbIsReport: Boolean = false,
    var afIsReport: Boolean = false,
)
