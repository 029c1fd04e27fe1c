/*
 * Stand-in for the Cocos engine's activity (the engine is a host and is not rebuilt):
 * a plain Activity for the game's activity to extend.
 */
package com.cocos.lib;

import android.app.Activity;

public class CocosActivity extends Activity {
}
