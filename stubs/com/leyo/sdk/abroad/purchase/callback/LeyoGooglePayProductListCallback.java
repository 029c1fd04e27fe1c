/*
 * Stand-in for the Leyo SDK's LeyoGooglePayProductListCallback callback (the SDK is a service that is not rebuilt).
 */
package com.leyo.sdk.abroad.purchase.callback;

import com.android.billingclient.api.ProductDetails;

import java.util.List;

public interface LeyoGooglePayProductListCallback {
    void onSuccess(List<ProductDetails> data);

    void onFailed(String msg);
}
