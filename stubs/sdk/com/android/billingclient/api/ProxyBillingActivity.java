// Stand-in for Google Play Billing (ads, billing and sign-in services are not rebuilt here): the purchase screen that a purchase flow
// opens over the caller; it closes at once, so the caller is paused and resumed as around Play's
// purchase sheet (the outcome reaches the PurchasesUpdatedListener as launchBillingFlow says).
package com.android.billingclient.api;

import android.app.Activity;
import android.os.Bundle;

public class ProxyBillingActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
