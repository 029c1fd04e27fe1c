/*
 * Stand-in for the Leyo SDK's Firebase module, an analytics service that is not rebuilt:
 * init and each event are logged with their values.
 */
package com.leyo.sdk.abroad.firebase;

import android.app.Activity;
import android.util.Log;

public class LeyoFirebase {

    private static final String TAG = "LeyoSDK";
    private static LeyoFirebase instance;

    public static LeyoFirebase getInstance() {
        if (instance == null) {
            instance = new LeyoFirebase();
        }
        return instance;
    }

    public void initSDK(Activity activity) {
        Log.i(TAG, "LeyoFirebase.initSDK");
    }

    public void logEvent(String eventName, String eventValue) {
        Log.i(TAG, "LeyoFirebase.logEvent " + eventName + " " + eventValue);
    }

    public void adsRevenueEvent(Activity activity, double revenue) {
        Log.i(TAG, "LeyoFirebase.adsRevenueEvent " + revenue);
    }
}
