/*
 * Hands the SDK's results to the game's scripts: each call is evaluated by the Cocos engine's
 * script bridge, on the game thread, as a script call of the same name with the same arguments.
 */
package com.cocos.game.platform;

import com.cocos.lib.CocosHelper;
import com.cocos.lib.CocosJavascriptJavaBridge;

import org.json.JSONObject;

public class PlatformManager {

    static PlatformManager _instance;

    public static PlatformManager getInstance() {
        if (null == _instance) {
            _instance = new PlatformManager();
        }
        return _instance;
    }

    public static void track(String value) {
        callGame("track", JSONObject.quote(value));
    }

    public void spComplete(double revenue) {
        callGame("spComplete", String.valueOf(revenue));
    }

    public void ldSPFail(String code) {
        callGame("ldSPFail", JSONObject.quote(code));
    }

    public void payState(int state, String productId, String orderId, String code) {
        callGame("payState", state + "," + JSONObject.quote(productId) + ","
                + JSONObject.quote(orderId) + "," + JSONObject.quote(code));
    }

    public void queryOrderState(String pids) {
        callGame("queryOrderState", JSONObject.quote(pids));
    }

    private static void callGame(String name, String args) {
        final String script = name + "(" + args + ")";
        CocosHelper.runOnGameThread(new Runnable() {
            @Override
            public void run() {
                CocosJavascriptJavaBridge.evalString(script);
            }
        });
    }
}
