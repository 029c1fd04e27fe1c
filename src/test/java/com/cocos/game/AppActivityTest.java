/*
 * Robolectric tests that start the app from its launch intent and check, tag by tag, what the SDK
 * classes logged during launch. startApp and logs are shared with LeYouMangerTest, which starts
 * the app the same way before each of its tests.
 */
package com.cocos.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    /** Starts the app as Android does: its launch intent, resolved to the launcher activity. */
    public static AppActivity startApp() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Fails the test if the manifest's launcher is not AppActivity, so the activity built next
        // is the one Android would really start.
        assertEquals(AppActivity.class.getName(), launch.getComponent().getClassName());
        // setup() drives the lifecycle through onCreate, where AppActivity hands itself to the SDK
        // wrapper.
        return Robolectric.buildActivity(AppActivity.class, launch).setup().get();
    }

    /** The messages logged under a tag, in order. */
    public static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        // ShadowLog keeps every Log call of the run in logging order, so callers can compare whole
        // lists, not just membership.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    @Test
    public void launchRunsTheWholeSdkChain() {
        startApp();

        assertEquals(List.of("Success"), logs("leyouDK"));
        assertTrue(logs("LeyoLogin").get(0).startsWith("onLoginSuccess:"));
        assertEquals(List.of("onSuccess"), logs("LeyoPurchase"));
        // 21 is the count of product ids logged at launch; LeYouMangerTest checks that they are
        // all distinct.
        assertEquals(21, logs("LeyoPurchase zku").size());
        List<String> sdk = logs("LeyoSDK");
        assertTrue(sdk.contains("LeyoAppsFlyer.loginEvent"));
        assertTrue(sdk.contains("LeyoMax.loadRewardVideoAd YOUR_MAX_AD_UNIT_ID"));
        // LeyoMax reports a load at once here, so the load callback has already fired by the time
        // launch returns.
        assertEquals(List.of("onRewardVideoAdLoaded"), logs("loadSP"));
        assertTrue(sdk.contains("LeyoFirebase.initSDK"));
    }
}
