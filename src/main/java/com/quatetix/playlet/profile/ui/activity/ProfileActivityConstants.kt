/*
 * Declares three compile-time integer constants with the values 1, 2 and 3.
 */
package com.quatetix.playlet.profile.ui.activity

object ProfileActivityConstants {
    const val MODE_ONE = 1
    const val MODE_TWO = 2
    const val MODE_THREE = 3
}
