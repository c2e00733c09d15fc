// Stand-in for the Facebook SDK (ads, billing and sign-in services are not rebuilt here): SDK start-up; nothing to start here.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {
    private FacebookSdk() {
    }

    public static void setAutoInitEnabled(boolean flag) {
    }

    public static void fullyInitialize() {
    }

    public static void sdkInitialize(Context applicationContext) {
    }
}
