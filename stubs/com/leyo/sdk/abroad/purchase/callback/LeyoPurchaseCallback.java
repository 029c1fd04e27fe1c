/*
 * Stand-in for the Leyo SDK's LeyoPurchaseCallback callback (the SDK is a service that is not rebuilt).
 */
package com.leyo.sdk.abroad.purchase.callback;

import com.leyo.sdk.abroad.purchase.bean.LeyoPurchaseBean;

public interface LeyoPurchaseCallback {
    void onPurchaseSuccess(LeyoPurchaseBean leyoPurchaseBean);

    void onPurchaseFailed(String code);

    void onPurchaseCancel();
}
