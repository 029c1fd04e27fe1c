/*
 * Stand-in for the Leyo SDK's LeyoRatingCallback callback (the SDK is a service that is not rebuilt).
 */
package com.leyo.sdk.abroad.rating.callback;

public interface LeyoRatingCallback {
    void onRatingResult(float resultData);
}
