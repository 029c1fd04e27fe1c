/*
 * Stand-in for the Leyo SDK's MAX module, an ad service that is not rebuilt: a load makes an ad
 * ready at once for the latest callback set, and showing it plays it through: started with a
 * revenue, completed, closed.
 */
package com.leyo.sdk.abroad.thirdPartyAd.max;

import android.app.Activity;
import android.util.Log;

import com.leyo.sdk.abroad.thirdPartyAd.callback.LeyoAdInitCallback;
import com.leyo.sdk.abroad.thirdPartyAd.callback.LeyoRewardVideoAdCallback;

public class LeyoMax {

    private static final String TAG = "LeyoSDK";
    /** What each rewarded ad shown here earns. */
    private static final double REVENUE = 0.0125;
    private static LeyoMax instance;
    private LeyoRewardVideoAdCallback rewardCallback;
    private boolean rewardReady;

    public static LeyoMax getInstance() {
        if (instance == null) {
            instance = new LeyoMax();
        }
        return instance;
    }

    public void initSDK(Activity activity, boolean testMode, LeyoAdInitCallback callback) {
        Log.i(TAG, "LeyoMax.initSDK " + testMode);
        callback.onInitialized();
    }

    public void loadRewardVideoAd(String adUnitId, LeyoRewardVideoAdCallback callback) {
        Log.i(TAG, "LeyoMax.loadRewardVideoAd " + adUnitId);
        rewardCallback = callback;
        rewardReady = true;
        callback.onRewardVideoAdLoaded();
    }

    public boolean isRewardVideoAdReady() {
        return rewardReady;
    }

    public void showRewardVideoAd() {
        Log.i(TAG, "LeyoMax.showRewardVideoAd ready " + rewardReady);
        if (!rewardReady) {
            return;
        }
        rewardReady = false;
        LeyoRewardVideoAdCallback callback = rewardCallback;
        callback.onRewardVideoAdStarted(REVENUE);
        callback.onRewardVideoAdCompleted();
        callback.onRewardVideoAdClosed();
    }
}
