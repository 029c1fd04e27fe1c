package com.cocos.game;

import android.os.Bundle;

import com.cocos.game.leyou.LeYouManger;
import com.cocos.lib.CocosActivity;

/**
 * The game's activity, started by Android as the launcher; it starts the Leyo SDK wrapper.
 */
public class AppActivity extends CocosActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LeYouManger.getInstance().initSDK(this);
    }
}
