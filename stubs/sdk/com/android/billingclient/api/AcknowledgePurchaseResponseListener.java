// Stand-in for Google Play Billing (ads, billing and sign-in services are not rebuilt here): the acknowledge callback.
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
