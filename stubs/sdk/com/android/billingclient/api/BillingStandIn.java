// Stand-in for Google Play Billing (ads, billing and sign-in services are not rebuilt here): the test hook and the Play-side purchase
// records. Not part of the real SDK. A test arms a product with payNext; the next purchase flow for it
// then completes with a purchase whose orderId starts with "GPA." and a fresh purchaseToken. The
// purchase stays owned until consumed or acknowledged; the backend stand-in checks tokens with isPaid.
package com.android.billingclient.api;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import org.json.JSONException;
import org.json.JSONObject;

public final class BillingStandIn {
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final Map<String, Integer> ARMED = new HashMap<>();
    private static final Map<String, JSONObject> OWNED = new LinkedHashMap<>();
    private static final Map<String, String> OWNED_TYPES = new HashMap<>();
    private static final Set<String> PAID = new HashSet<>();

    private BillingStandIn() {
    }

    /** The next purchase flow for productId (a store id) completes paid. Calls add up. */
    public static synchronized void payNext(String productId) {
        ARMED.merge(productId, 1, Integer::sum);
    }

    /** Whether purchaseToken came from a completed purchase (consumed or not). */
    public static synchronized boolean isPaid(String purchaseToken) {
        return purchaseToken != null && PAID.contains(purchaseToken);
    }

    /** Forgets armed products, purchases and paid tokens. */
    public static synchronized void reset() {
        ARMED.clear();
        OWNED.clear();
        OWNED_TYPES.clear();
        PAID.clear();
    }

    /** A Purchase, or the Integer response code of a flow that bought nothing. */
    static synchronized Object launch(String packageName, String productId, String productType) {
        for (JSONObject record : OWNED.values()) {
            if (productId.equals(record.optString("productId"))) {
                return BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED;
            }
        }
        Integer armed = ARMED.get(productId);
        if (armed == null) {
            return BillingClient.BillingResponseCode.USER_CANCELED;
        }
        if (armed == 1) {
            ARMED.remove(productId);
        } else {
            ARMED.put(productId, armed - 1);
        }
        String token = newToken();
        JSONObject record = new JSONObject();
        try {
            record.put("orderId", String.format("GPA.%04d-%04d-%04d-%05d",
                    RANDOM.nextInt(10000), RANDOM.nextInt(10000), RANDOM.nextInt(10000), RANDOM.nextInt(100000)));
            record.put("packageName", packageName);
            record.put("productId", productId);
            record.put("purchaseTime", System.currentTimeMillis());
            record.put("purchaseState", 0);
            record.put("purchaseToken", token);
            record.put("quantity", 1);
            record.put("acknowledged", false);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        OWNED.put(token, record);
        OWNED_TYPES.put(token, productType);
        PAID.add(token);
        return toPurchase(record);
    }

    static synchronized List<Purchase> owned(String productType) {
        List<Purchase> purchases = new ArrayList<>();
        for (Map.Entry<String, JSONObject> entry : OWNED.entrySet()) {
            if (productType.equals(OWNED_TYPES.get(entry.getKey()))) {
                purchases.add(toPurchase(entry.getValue()));
            }
        }
        return purchases;
    }

    static synchronized boolean consume(String purchaseToken) {
        OWNED_TYPES.remove(purchaseToken);
        return OWNED.remove(purchaseToken) != null;
    }

    /** An acknowledged purchase is settled like a consumed one and is no longer listed. */
    static synchronized boolean acknowledge(String purchaseToken) {
        // Unlike Play Billing, where an acknowledged purchase stays owned and is still listed by
        // queryPurchasesAsync with isAcknowledged true.
        return consume(purchaseToken);
    }

    private static String newToken() {
        return "standin-" + UUID.randomUUID().toString().replace("-", "");
    }

    private static Purchase toPurchase(JSONObject record) {
        try {
            return new Purchase(record.toString(), "");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
