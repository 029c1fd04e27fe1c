/*
 * Robolectric tests of the SDK wrapper's public calls. Each test launches the app and clears the
 * log, calls the manager, then checks what reached the SDK under the LeyoSDK tag and what the game
 * was told under the bridge tag. The SDK classes are static singletons, so their state can carry
 * over between tests. LeyoPurchase.testAnswer is reset after each test, and the order and ad tests
 * set up or clear their own state first.
 */
package com.cocos.game.leyou;

import static com.cocos.game.AppActivityTest.logs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cocos.game.AppActivityTest;
import com.leyo.sdk.abroad.purchase.LeyoPurchase;
import com.leyo.sdk.abroad.thirdPartyAd.callback.LeyoRewardVideoAdCallback;
import com.leyo.sdk.abroad.thirdPartyAd.max.LeyoMax;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Proxy;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LeYouMangerTest {

    private final LeYouManger manager = LeYouManger.getInstance();

    @Before
    public void startApp() {
        AppActivityTest.startApp();
        // Dropping the launch output leaves only what the tested call logged, so exact list
        // comparisons hold.
        ShadowLog.clear();
    }

    @After
    public void resetBilling() {
        // testAnswer is static, so a value left set would change the purchases of the next test.
        LeyoPurchase.testAnswer = null;
    }

    /** What the game's scripts were told, through the engine's bridge. */
    private static List<String> game() {
        // The bridge logs each script, and CocosHelper runs game-thread work at once, so this list
        // is complete as soon as the manager call returns.
        return logs("CocosJavascriptJavaBridge");
    }

    @Test
    public void analyticsCallsReachAppsFlyerAndFirebase() {
        manager.loginEvent();
        manager.rewardEvent("0.5", "unit", "creative");
        manager.purchaseEvent("gdszrj.sale");
        manager.customEvent("level", "3");
        manager.customFirebaseEvent("stage", "7");

        assertEquals(List.of("LeyoAppsFlyer.loginEvent",
                "LeyoAppsFlyer.rewardEvent 0.5 unit creative",
                "LeyoAppsFlyer.purchaseEvent 0 1 gdszrj.sale",
                "LeyoAppsFlyer.logEvent level 3",
                "LeyoFirebase.logEvent stage 7"), logs("LeyoSDK"));
    }

    @Test
    public void playSPWithAnAdReadyPlaysItAndPaysTheGameItsRevenue() {
        // The ad loaded at launch is still ready, so playSP shows it, and LeyoMax reports revenue
        // 0.0125 when it starts.
        manager.playSP();

        List<String> sdk = logs("LeyoSDK");
        assertTrue(sdk.contains("LeyoAppsFlyer.logEvent click_button {\"type\":\"click\"}"));
        assertTrue(sdk.contains("LeyoAppsFlyer.logEvent ad_start {\"type\":\"play\"}"));
        assertTrue(sdk.contains("LeyoAppsFlyer.logEvent ad_end {\"type\":\"end\"}"));
        assertTrue(sdk.contains("LeyoAppsFlyer.logEvent af_rv_ad_view {\"value\":0.0125}"));
        assertTrue(sdk.contains("LeyoAppsFlyer.rewardEvent 0.0125 YOUR_MAX_AD_UNIT_ID null"));
        // The same revenue reaches the game twice: inside a track event and as spComplete's
        // argument.
        assertEquals(List.of("track(\"ad_ecpm|view_ecpm:0.0125:4\")", "spComplete(0.0125)"), game());
        // The last SDK call is a reload, which leaves an ad ready for the next play.
        assertEquals("LeyoMax.loadRewardVideoAd YOUR_MAX_AD_UNIT_ID", sdk.get(sdk.size() - 1));
        assertTrue(LeyoMax.getInstance().isRewardVideoAdReady());
    }

    @Test
    public void playSPWithNoAdReadyTellsTheGameAndLoadsOne() {
        // An ad of another caller is showing and not yet closed, so none is ready.
        LeyoMax max = LeyoMax.getInstance();
        // A do-nothing proxy takes LeyoMax's single callback slot, and showing the ad clears the
        // ready flag, so nothing is ready when playSP runs.
        max.loadRewardVideoAd("other", (LeyoRewardVideoAdCallback) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{LeyoRewardVideoAdCallback.class}, (p, m, a) -> null));
        max.showRewardVideoAd();

        manager.playSP();

        // The game gets only the failure call, with code 888888, and no revenue.
        assertEquals(List.of("ldSPFail(\"888888\")"), game());
        assertTrue(logs("LeyoSDK").contains("LeyoMax.loadRewardVideoAd YOUR_MAX_AD_UNIT_ID"));
        assertTrue(max.isRewardVideoAdReady());
    }

    @Test
    public void pullProductInfoListLogsEveryProduct() {
        manager.pullProductInfoList();

        List<String> ids = logs("LeyoPurchase zku");
        // A distinct count of 21 means no product id is requested twice.
        assertEquals(21, ids.stream().distinct().count());
        assertTrue(ids.contains("gdszrj.removead"));
        assertTrue(ids.contains("gdszrj.yuanbao5000"));
        assertTrue(ids.contains("gdszrj.tfpack"));
    }

    @Test
    public void payTellsTheGameEachOutcome() {
        // testAnswer is null here, which LeyoPurchase answers with failure code 3. An empty answer
        // reaches the game as 99, and a cancel as code 1, each with state 0.
        manager.pay("gdszrj.sale", 6);
        LeyoPurchase.testAnswer = "";
        manager.pay("gdszrj.sale", 6);
        LeyoPurchase.testAnswer = "cancel";
        manager.pay("gdszrj.sale", 6);
        LeyoPurchase.testAnswer = "paid";
        manager.pay("gdszrj.money", 0.99);

        List<String> game = game();
        assertEquals(List.of("payState(0,\"0\",\"0\",\"3\")", "payState(0,\"0\",\"0\",\"99\")",
                "payState(0,\"0\",\"0\",\"1\")"), game.subList(0, 3));
        // Splitting on quotes puts the order id at index 3, so the id that LeyoPurchase generated
        // is read back rather than assumed. For example, payState(1,"gdszrj.money","order5","1")
        // gives order5.
        String orderId = game.get(3).split("\"")[3];
        assertEquals("payState(1,\"gdszrj.money\",\"" + orderId + "\",\"1\")", game.get(3));
        List<String> sdk = logs("LeyoSDK");
        assertTrue(sdk.contains("LeyoAppsFlyer.purchaseEvent gdszrj.money " + orderId + " 0.99"));
        assertTrue(sdk.contains("LeyoAppsFlyer.logEvent af_purchase {\"value\":\"0.99\"}"));
    }

    @Test
    public void queryOrderConsumesOpenOrdersAndReportsThem() {
        manager.queryOrder(); // closes what earlier tests left open
        // Clearing again means index 0 and 1 are the two payments below.
        ShadowLog.clear();
        LeyoPurchase.testAnswer = "paid";
        manager.pay("gdszrj.pet", 1);
        manager.pay("gdszrj.shop", 2);
        String first = game().get(0).split("\"")[3];
        String second = game().get(1).split("\"")[3];

        manager.queryOrder();
        manager.queryOrder();

        // The first query lists the open orders as product|order pairs after a leading 0, each
        // pair ending in &, and consumes them. That is why the second query reports just 0.
        assertEquals(List.of("queryOrderState(\"0gdszrj.pet|" + first + "&gdszrj.shop|" + second + "&\")",
                "queryOrderState(\"0\")"), game().subList(2, 4));
    }

    @Test
    public void pingfenShowsTheRatingPromptFromAThreadOfItsOwn() throws InterruptedException {
        // Returning at all shows it runs elsewhere: the prompt's thread loops until the prompt ends.
        manager.pingfen();

        // Polls for up to five seconds, because the call returns before the prompt is logged and
        // before its thread ends.
        long deadline = System.currentTimeMillis() + 5000;
        while ((logs("LeyoSDK").isEmpty() || promptThreadAlive()) && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
        }
        // The star colour is printed as eight hex digits, alpha first.
        assertEquals(List.of("LeyoGameSDK.showRatingView 喜欢我们的游戏吗? | 欢迎给我们评分 | star #FFFFC107 | real false"),
                logs("LeyoSDK"));
        assertFalse("the prompt's thread ends with the prompt", promptThreadAlive());
    }

    private static boolean promptThreadAlive() {
        // A thread counts as the prompt's while any of its frames is in a nested or anonymous
        // class of LeYouManger, whose binary names are the outer name plus $.
        for (StackTraceElement[] stack : Thread.getAllStackTraces().values()) {
            for (StackTraceElement frame : stack) {
                if (frame.getClassName().startsWith(LeYouManger.class.getName() + "$")) {
                    return true;
                }
            }
        }
        return false;
    }
}
