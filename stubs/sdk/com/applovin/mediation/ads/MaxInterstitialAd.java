// Stand-in for AppLovin MAX (ads, billing and sign-in services are not rebuilt here): an interstitial ad (see MaxStandIn).
package com.applovin.mediation.ads;

import android.app.Activity;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;

public class MaxInterstitialAd {
    private final MaxStandIn ad;

    public MaxInterstitialAd(String adUnitId) {
        ad = new MaxStandIn(adUnitId);
    }

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this(adUnitId);
    }

    public void setListener(MaxAdListener listener) {
        ad.setListener(listener);
    }

    public void setRevenueListener(MaxAdRevenueListener listener) {
        ad.setRevenueListener(listener);
    }

    public void loadAd() {
        ad.loadAd();
    }

    public boolean isReady() {
        return ad.isReady();
    }

    public void showAd() {
        ad.showAd();
    }

    public void showAd(Activity activity) {
        // The activity is ignored here, while AppLovin MAX shows the ad over the activity it is
        // given.
        ad.showAd();
    }

    public void destroy() {
        ad.destroy();
    }
}
