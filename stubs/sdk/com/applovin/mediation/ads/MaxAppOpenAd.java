// Stand-in for AppLovin MAX (ads, billing and sign-in services are not rebuilt here): an app-open ad (see MaxStandIn).
package com.applovin.mediation.ads;

import android.content.Context;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;

public class MaxAppOpenAd {
    private final MaxStandIn ad;

    public MaxAppOpenAd(String adUnitId) {
        ad = new MaxStandIn(adUnitId);
    }

    public MaxAppOpenAd(String adUnitId, Context context) {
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

    public void destroy() {
        ad.destroy();
    }
}
