/*
 * Stand-in for the Cocos engine's script bridge (the engine is a host and is not rebuilt):
 * logs the script that the engine would evaluate, so a run shows what the game is told.
 */
package com.cocos.lib;

import android.util.Log;

public class CocosJavascriptJavaBridge {

    public static void evalString(String value) {
        Log.i("CocosJavascriptJavaBridge", value);
    }
}
