// Stand-in for the Facebook SDK (ads, billing and sign-in services are not rebuilt here): App Links; the link data is the Intent's
// "al_applink_data" bundle extra.
package com.facebook.bolts;

import android.content.Intent;
import android.os.Bundle;

public final class AppLinks {
    private AppLinks() {
    }

    public static Bundle getAppLinkData(Intent intent) {
        return intent.getBundleExtra("al_applink_data");
    }
}
