// Stand-in for AppLovin MAX (ads, billing and sign-in services are not rebuilt here): the rewarded ad callbacks. The video
// started/completed callbacks have default bodies because some callers override them and some don't.
package com.applovin.mediation;

public interface MaxRewardedAdListener extends MaxAdListener {
    void onUserRewarded(MaxAd ad, MaxReward reward);

    default void onRewardedVideoStarted(MaxAd ad) {
    }

    default void onRewardedVideoCompleted(MaxAd ad) {
    }
}
