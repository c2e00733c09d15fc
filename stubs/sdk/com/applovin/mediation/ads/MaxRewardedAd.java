// Stand-in for AppLovin MAX (ads, billing and sign-in services are not rebuilt here): a rewarded ad, one instance per ad unit id
// until destroyed (see MaxStandIn).
package com.applovin.mediation.ads;

import android.app.Activity;
import com.applovin.mediation.MaxRewardedAdListener;
import java.util.HashMap;
import java.util.Map;

public class MaxRewardedAd {
    private static final Map<String, MaxRewardedAd> INSTANCES = new HashMap<>();

    private final String adUnitId;
    private final MaxStandIn ad;

    private MaxRewardedAd(String adUnitId) {
        this.adUnitId = adUnitId;
        ad = new MaxStandIn(adUnitId);
    }

    public static MaxRewardedAd getInstance(String adUnitId) {
        synchronized (INSTANCES) {
            return INSTANCES.computeIfAbsent(adUnitId, MaxRewardedAd::new);
        }
    }

    public static MaxRewardedAd getInstance(String adUnitId, Activity activity) {
        return getInstance(adUnitId);
    }

    public void setListener(MaxRewardedAdListener listener) {
        ad.setListener(listener);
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

    /**
     * The activity is ignored here, while AppLovin MAX shows the ad over the activity it is given.
     */
    public void showAd(Activity activity) {
        ad.showAd();
    }

    public void destroy() {
        ad.destroy();
        synchronized (INSTANCES) {
            INSTANCES.remove(adUnitId, this);
        }
    }
}
