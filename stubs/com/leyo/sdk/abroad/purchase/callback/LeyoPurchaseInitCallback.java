/*
 * Stand-in for the Leyo SDK's LeyoPurchaseInitCallback callback (the SDK is a service that is not rebuilt).
 */
package com.leyo.sdk.abroad.purchase.callback;

public interface LeyoPurchaseInitCallback {
    void onSuccess();

    void onFailed(String msg);
}
