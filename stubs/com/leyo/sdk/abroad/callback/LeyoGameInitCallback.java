/*
 * Stand-in for the Leyo SDK's LeyoGameInitCallback callback (the SDK is a service that is not rebuilt).
 */
package com.leyo.sdk.abroad.callback;

public interface LeyoGameInitCallback {
    void onInitialized(boolean isSuccess);
}
