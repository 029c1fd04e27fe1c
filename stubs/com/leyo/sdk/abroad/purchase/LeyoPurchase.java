/*
 * Stand-in for the Leyo SDK's purchase module, a billing service that is not rebuilt: it sells
 * nothing, so a purchase fails as unpaid unless a test sets testAnswer. A paid purchase opens an
 * order that queryOrder lists until it is consumed.
 */
package com.leyo.sdk.abroad.purchase;

import android.app.Activity;
import android.util.Log;

import com.android.billingclient.api.ProductDetails;
import com.leyo.sdk.abroad.purchase.bean.LeyoPurchaseBean;
import com.leyo.sdk.abroad.purchase.callback.LeyoGooglePayProductListCallback;
import com.leyo.sdk.abroad.purchase.callback.LeyoPurchaseCallback;
import com.leyo.sdk.abroad.purchase.callback.LeyoPurchaseInitCallback;
import com.leyo.sdk.abroad.purchase.callback.LeyoQueryOrderCallback;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class LeyoPurchase {

    /** Set by tests alone: "paid", "cancel" or a failure code; null answers unpaid. */
    public static String testAnswer;
    /** The failure code of an unpaid purchase: billing unavailable. */
    private static final String UNPAID = "3";
    private static final String TAG = "LeyoSDK";
    private static LeyoPurchase instance;
    /** Open orders, order id to product id, in the order they were paid. */
    private final Map<String, String> openOrders = new LinkedHashMap<>();
    private int orderCount;

    public static LeyoPurchase getInstance() {
        if (instance == null) {
            instance = new LeyoPurchase();
        }
        return instance;
    }

    public void initSDK(Activity activity, LeyoPurchaseInitCallback callback) {
        Log.i(TAG, "LeyoPurchase.initSDK");
        callback.onSuccess();
    }

    public void pullProductInfoList(List<String> productIds, LeyoGooglePayProductListCallback callback) {
        Log.i(TAG, "LeyoPurchase.pullProductInfoList " + productIds);
        List<ProductDetails> details = new ArrayList<>();
        for (String productId : productIds) {
            details.add(new ProductDetails(productId, "", ""));
        }
        callback.onSuccess(details);
    }

    public void pay(String productId, double price, LeyoPurchaseCallback callback) {
        Log.i(TAG, "LeyoPurchase.pay " + productId + " " + price + " answer " + testAnswer);
        if ("paid".equals(testAnswer)) {
            String orderId = "order" + (++orderCount);
            openOrders.put(orderId, productId);
            callback.onPurchaseSuccess(new LeyoPurchaseBean(productId, orderId));
        } else if ("cancel".equals(testAnswer)) {
            callback.onPurchaseCancel();
        } else {
            callback.onPurchaseFailed(testAnswer == null ? UNPAID : testAnswer);
        }
    }

    public void queryOrder(LeyoQueryOrderCallback callback) {
        List<Map<String, String>> orders = new ArrayList<>();
        for (Map.Entry<String, String> open : openOrders.entrySet()) {
            Map<String, String> order = new HashMap<>();
            order.put("product_id", open.getValue());
            order.put("order_id", open.getKey());
            orders.add(order);
        }
        String body = new JSONObject(Collections.singletonMap("data", new JSONArray(orders))).toString();
        Log.i(TAG, "LeyoPurchase.queryOrder " + body);
        callback.onResult(body);
    }

    public void consume(String orderId) {
        Log.i(TAG, "LeyoPurchase.consume " + orderId);
        openOrders.remove(orderId);
    }
}
