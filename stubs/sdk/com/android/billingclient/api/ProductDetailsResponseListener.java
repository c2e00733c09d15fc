// Stand-in for Google Play Billing (ads, billing and sign-in services are not rebuilt here): the product details query callback.
package com.android.billingclient.api;

import java.util.List;

public interface ProductDetailsResponseListener {
    void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList);
}
