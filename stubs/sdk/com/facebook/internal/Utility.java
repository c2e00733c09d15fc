// Stand-in for the Facebook SDK (ads, billing and sign-in services are not rebuilt here): the utility the app uses to name activities in logs.
package com.facebook.internal;

import android.app.Activity;
import android.content.Context;

public final class Utility {
    private Utility() {
    }

    public static String getActivityName(Context context) {
        if (context == null) {
            return "null";
        }
        return context instanceof Activity ? context.getClass().getSimpleName() : "unknown";
    }
}
