// Stand-in for Google Play Billing (ads, billing and sign-in services are not rebuilt here): the owned purchases query callback.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesResponseListener {
    void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases);
}
