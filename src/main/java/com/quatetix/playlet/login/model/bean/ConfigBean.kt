/*
 * Holds a country limit, an access flag, an optional user and two mutable report flags.
 */
package com.quatetix.playlet.login.model.bean

data class ConfigBean constructor(
    val limitCountry: String,
    val allowAccess: Boolean,
    val user: User?,
    var fbIsReport: Boolean = false,
    var afIsReport: Boolean = false,
)
