// Stand-in for AppLovin MAX (ads, billing and sign-in services are not rebuilt here): the reward passed to onUserRewarded (the app reads nothing from it).
package com.applovin.mediation;

public interface MaxReward {
}
