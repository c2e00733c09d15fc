// Stand-in for AppLovin MAX (ads, billing and sign-in services are not rebuilt here): a loaded ad as the callbacks describe it.
package com.applovin.mediation;

public interface MaxAd {
    String getAdUnitId();

    String getNetworkName();

    String getDspName();

    double getRevenue();

    String getRevenuePrecision();
}
