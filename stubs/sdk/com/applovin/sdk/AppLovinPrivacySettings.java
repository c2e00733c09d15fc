// Stand-in for AppLovin MAX (ads, billing and sign-in services are not rebuilt here): the privacy switches.
package com.applovin.sdk;

import android.content.Context;

public final class AppLovinPrivacySettings {
    private AppLovinPrivacySettings() {
    }

    /**
     * The flag is ignored here, while AppLovin MAX records it.
     */
    public static void setDoNotSell(boolean doNotSell, Context context) {
    }
}
