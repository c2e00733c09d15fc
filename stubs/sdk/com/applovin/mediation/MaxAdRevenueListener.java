// Stand-in for AppLovin MAX (ads, billing and sign-in services are not rebuilt here): the impression revenue callback.
package com.applovin.mediation;

public interface MaxAdRevenueListener {
    void onAdRevenuePaid(MaxAd ad);
}
