/*
 * Stand-in for the Leyo SDK's LeyoAppsFlyerInitCallback callback (the SDK is a service that is not rebuilt).
 */
package com.leyo.sdk.abroad.appsflyer.callback;

public interface LeyoAppsFlyerInitCallback {
    void onSuccess();

    void onError(int code, String msg);
}
