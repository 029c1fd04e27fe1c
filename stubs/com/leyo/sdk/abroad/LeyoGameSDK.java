/*
 * Stand-in for the Leyo SDK's core (init, sign-in, rating prompt), a service that is not rebuilt:
 * init and login succeed, with a user id made here, and the rating prompt is logged, not shown,
 * which it reports to the review listener as an error.
 */
package com.leyo.sdk.abroad;

import android.app.Activity;
import android.util.Log;

import com.leyo.sdk.abroad.callback.LeyoGameInitCallback;
import com.leyo.sdk.abroad.login.bean.LeyoLoginResult;
import com.leyo.sdk.abroad.login.callback.LeyoLoginCallback;
import com.leyo.sdk.abroad.rating.RatingParam;
import com.leyo.sdk.abroad.rating.callback.LeyoGooglePlayReviewListener;
import com.leyo.sdk.abroad.rating.callback.LeyoRatingCallback;

import java.util.UUID;

public class LeyoGameSDK {

    private static final String TAG = "LeyoSDK";
    private static LeyoGameSDK instance;

    public static LeyoGameSDK getInstance() {
        if (instance == null) {
            instance = new LeyoGameSDK();
        }
        return instance;
    }

    public void setDebug(boolean debug) {
        Log.i(TAG, "LeyoGameSDK.setDebug " + debug);
    }

    public void initSDK(Activity activity, String gameId, String clientKey, LeyoGameInitCallback callback) {
        Log.i(TAG, "LeyoGameSDK.initSDK " + gameId + " " + clientKey);
        callback.onInitialized(true);
    }

    public void login(int type, LeyoLoginCallback callback) {
        String userId = UUID.randomUUID().toString();
        Log.i(TAG, "LeyoGameSDK.login " + type + " user " + userId);
        callback.onLoginSuccess(new LeyoLoginResult(userId));
    }

    public void showRatingView(Activity activity, RatingParam param, LeyoRatingCallback ratingCallback,
                               LeyoGooglePlayReviewListener reviewListener) {
        Log.i(TAG, "LeyoGameSDK.showRatingView " + param.title + " | " + param.message
                + " | star " + String.format("#%08X", param.starColor) + " | real " + param.showRealRatingView);
        reviewListener.OnErrorListener("rating view is not shown by this stand-in");
    }
}
