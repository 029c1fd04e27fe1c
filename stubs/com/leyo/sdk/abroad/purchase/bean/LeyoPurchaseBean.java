/*
 * Stand-in for the Leyo SDK's purchase result (the SDK is a billing service that is not rebuilt).
 */
package com.leyo.sdk.abroad.purchase.bean;

public class LeyoPurchaseBean {

    private final String productId;
    private final String orderId;

    public LeyoPurchaseBean(String productId, String orderId) {
        this.productId = productId;
        this.orderId = orderId;
    }

    public String getProductId() {
        return productId;
    }

    public String getOrderId() {
        return orderId;
    }
}
