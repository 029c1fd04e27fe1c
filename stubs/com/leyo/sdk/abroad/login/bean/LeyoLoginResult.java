/*
 * Stand-in for the Leyo SDK's login result (the SDK is a sign-in service that is not rebuilt).
 */
package com.leyo.sdk.abroad.login.bean;

public class LeyoLoginResult {

    private final String userId;

    public LeyoLoginResult(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }
}
