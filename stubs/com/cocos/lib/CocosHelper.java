/*
 * Stand-in for the Cocos engine's helper (the engine is a host and is not rebuilt):
 * with no engine loop here, work for the game thread runs at once.
 */
package com.cocos.lib;

public class CocosHelper {

    public static void runOnGameThread(Runnable runnable) {
        runnable.run();
    }
}
