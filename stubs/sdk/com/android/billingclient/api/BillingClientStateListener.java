// Stand-in for Google Play Billing (ads, billing and sign-in services are not rebuilt here): the connection callback.
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    /**
     * This stub's client never calls it, unlike Play Billing, which does so when the service
     * connection drops.
     */
    void onBillingServiceDisconnected();
}
