/*
 * Stand-in for the Leyo SDK's LeyoLoginCallback callback (the SDK is a service that is not rebuilt).
 */
package com.leyo.sdk.abroad.login.callback;

import com.leyo.sdk.abroad.login.bean.LeyoLoginResult;

public interface LeyoLoginCallback {
    void onLoginSuccess(LeyoLoginResult result);

    void onLoginFailed(int code, String msg);
}
