/*
 * Stand-in for the Leyo SDK's LeyoQueryOrderCallback callback (the SDK is a service that is not rebuilt).
 */
package com.leyo.sdk.abroad.purchase.callback;

public interface LeyoQueryOrderCallback {
    void onResult(String postBody);
}
