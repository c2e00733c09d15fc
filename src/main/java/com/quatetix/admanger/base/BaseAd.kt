/*
 * Defines the ad wrapper's life cycle: loadAd starts loading and the single interaction listener
 * hears load, show, click, close and errors. release has an empty default, so only wrappers that
 * hold something need to override it.
 */
package com.quatetix.admanger.base

import errors.AdError

/**
 * What every ad wrapper offers: load, release and destroy, and one listener for its events.
 */
interface BaseAd {
    fun loadAd()

    fun destroy()

    /** Lets go of what the ad holds between uses; most ads hold nothing. */
    fun release() {}

    fun setInteractionListener(adInteractionListener: AdInteractionListener?)

    interface AdInteractionListener {
        fun onAdShow(unitId: String, dspOrPrecision: String?, revenue: String)
        fun onAdClick(unitId: String, dspOrPrecision: String?, revenue: String)
        fun onAdClose()
        fun onAdError(error: AdError)
        fun onAdLoad()
    }
}
