/*
 * Stand-in for the Leyo SDK's LeyoGooglePlayReviewListener callback (the SDK is a service that is not rebuilt).
 */
package com.leyo.sdk.abroad.rating.callback;

public interface LeyoGooglePlayReviewListener {
    void OnCompleteListener();

    void OnErrorListener(String error);
}
