/*
 * Stand-in for the Leyo SDK's AppsFlyer module, an analytics service that is not rebuilt:
 * init succeeds and each event is logged with its values.
 */
package com.leyo.sdk.abroad.appsflyer;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.leyo.sdk.abroad.appsflyer.callback.LeyoAppsFlyerInitCallback;

public class LeyoAppsFlyer {

    private static final String TAG = "LeyoSDK";
    private static LeyoAppsFlyer instance;

    public static LeyoAppsFlyer getInstance() {
        if (instance == null) {
            instance = new LeyoAppsFlyer();
        }
        return instance;
    }

    public void initSDK(Activity activity, String devKey, LeyoAppsFlyerInitCallback callback) {
        Log.i(TAG, "LeyoAppsFlyer.initSDK " + devKey);
        callback.onSuccess();
    }

    public void loginEvent() {
        Log.i(TAG, "LeyoAppsFlyer.loginEvent");
    }

    public void rewardEvent(String revenue, String unitId, String creativeId) {
        Log.i(TAG, "LeyoAppsFlyer.rewardEvent " + revenue + " " + unitId + " " + creativeId);
    }

    public void purchaseEvent(String productId, String orderId, String price) {
        Log.i(TAG, "LeyoAppsFlyer.purchaseEvent " + productId + " " + orderId + " " + price);
    }

    public void logEvent(Context context, String eventName, String eventValue) {
        Log.i(TAG, "LeyoAppsFlyer.logEvent " + eventName + " " + eventValue);
    }
}
