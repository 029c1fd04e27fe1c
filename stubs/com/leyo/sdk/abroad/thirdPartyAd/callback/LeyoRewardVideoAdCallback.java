/*
 * Stand-in for the Leyo SDK's LeyoRewardVideoAdCallback callback (the SDK is a service that is not rebuilt).
 */
package com.leyo.sdk.abroad.thirdPartyAd.callback;

public interface LeyoRewardVideoAdCallback {
    void onRewardVideoAdLoadFailed(String errCode, String errMsg);

    void onRewardVideoAdLoaded();

    void onRewardVideoAdStarted(double revenue);

    void onRewardVideoAdClicked();

    void onRewardVideoAdCompleted();

    void onRewardVideoAdDisplayFailed(String errCode, String errMsg);

    void onRewardVideoAdClosed();
}
