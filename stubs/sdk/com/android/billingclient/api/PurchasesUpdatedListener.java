// Stand-in for Google Play Billing (ads, billing and sign-in services are not rebuilt here): the callback that receives the outcome of a purchase flow.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
