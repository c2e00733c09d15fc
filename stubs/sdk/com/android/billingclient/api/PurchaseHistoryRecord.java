// Stand-in for Google Play Billing (ads, billing and sign-in services are not rebuilt here): a past purchase; the app only names the type in a listener interface it never calls.
package com.android.billingclient.api;

public final class PurchaseHistoryRecord {
    /**
     * Both arguments are ignored, unlike Play Billing, which parses the JSON.
     */
    public PurchaseHistoryRecord(String originalJson, String signature) {
    }
}
