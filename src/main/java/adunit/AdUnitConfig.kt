/*
 * Supplies the fixed id string that the interstitial ad code asks for.
 */
package adunit

/** The MAX ad unit of the interstitial shown when leaving some pages. */
object AdUnitConfig {
    fun getInterstitialAdUnitId() = "YOUR_MAX_INTERSTITIAL_AD_UNIT_ID"
}
