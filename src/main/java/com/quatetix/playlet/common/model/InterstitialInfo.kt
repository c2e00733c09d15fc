/*
 * A mutable holder for one interstitial scene, which defaults to QUIT_PLAY.
 */
package com.quatetix.playlet.common.model

data class InterstitialInfo(
    var interstitialScene: InterstitialScene = InterstitialScene.QUIT_PLAY
)
