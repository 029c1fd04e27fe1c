/*
 * Stand-in for the Leyo SDK's LeyoAdInitCallback callback (the SDK is a service that is not rebuilt).
 */
package com.leyo.sdk.abroad.thirdPartyAd.callback;

public interface LeyoAdInitCallback {
    void onInitialized();
}
