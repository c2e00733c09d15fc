/*
 * Lists four scene identifiers, and their order sets each ordinal value.
 */
package com.quatetix.playlet.common.model

enum class InterstitialScene {
    QUIT_PLAY, QUIT_LANGUAGE, QUIT_ABOUT_US, QUIT_PAY
}
