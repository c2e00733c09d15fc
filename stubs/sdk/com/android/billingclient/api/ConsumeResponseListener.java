// Stand-in for Google Play Billing (ads, billing and sign-in services are not rebuilt here): the consume callback.
package com.android.billingclient.api;

public interface ConsumeResponseListener {
    void onConsumeResponse(BillingResult billingResult, String purchaseToken);
}
