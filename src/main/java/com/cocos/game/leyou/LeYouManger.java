/*
 * Wraps the Leyo SDK modules for the Cocos game activity, with the game's own calls and results
 * going through PlatformManager. initSDK starts the core SDK, AppsFlyer, MAX ads and Firebase in
 * parallel, and a successful core init chains into login, then billing setup, then a product list
 * fetch. Rewarded-video, payment and order-query callbacks log analytics events and report
 * outcomes back through PlatformManager. The singleton keeps the activity given to initSDK for
 * later analytics, purchase and rating calls, so initSDK must run before them.
 */
package com.cocos.game.leyou;

import android.graphics.Color;
import android.os.Looper;
import android.util.Log;

import com.android.billingclient.api.ProductDetails;
import com.cocos.game.AppActivity;
import com.cocos.game.platform.PlatformManager;
import com.leyo.sdk.abroad.LeyoGameSDK;
import com.leyo.sdk.abroad.appsflyer.LeyoAppsFlyer;
import com.leyo.sdk.abroad.appsflyer.callback.LeyoAppsFlyerInitCallback;
import com.leyo.sdk.abroad.callback.LeyoGameInitCallback;
import com.leyo.sdk.abroad.firebase.LeyoFirebase;
import com.leyo.sdk.abroad.login.bean.LeyoLoginResult;
import com.leyo.sdk.abroad.login.callback.LeyoLoginCallback;
import com.leyo.sdk.abroad.purchase.LeyoPurchase;
import com.leyo.sdk.abroad.purchase.bean.LeyoPurchaseBean;
import com.leyo.sdk.abroad.purchase.callback.LeyoGooglePayProductListCallback;
import com.leyo.sdk.abroad.purchase.callback.LeyoPurchaseCallback;
import com.leyo.sdk.abroad.purchase.callback.LeyoPurchaseInitCallback;
import com.leyo.sdk.abroad.purchase.callback.LeyoQueryOrderCallback;
import com.leyo.sdk.abroad.rating.RatingParam;
import com.leyo.sdk.abroad.rating.callback.LeyoGooglePlayReviewListener;
import com.leyo.sdk.abroad.rating.callback.LeyoRatingCallback;
import com.leyo.sdk.abroad.thirdPartyAd.callback.LeyoAdInitCallback;
import com.leyo.sdk.abroad.thirdPartyAd.callback.LeyoRewardVideoAdCallback;
import com.leyo.sdk.abroad.thirdPartyAd.max.LeyoMax;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LeYouManger {

    /**
     * Lazily created by getInstance on its first call and reused for every later call, so all
     * callers share mActivity and m_revenue.
     */
    static LeYouManger _instance;
    private AppActivity mActivity;
    /**
     * Revenue passed to the latest onRewardVideoAdStarted, kept until that ad's
     * onRewardVideoAdCompleted sends it out; it stays 0 until the first ad starts.
     */
    private double m_revenue = 0;

    public static LeYouManger getInstance() {
        if (null == _instance) {
            _instance = new LeYouManger();
        }
        return _instance;
    }

    /**
     * 初始化SDK
     *
     * @param appActivity
     */
    public void initSDK(AppActivity appActivity) {
        // Stored before any SDK init because every callback below, and most later public methods,
        // read mActivity.
        mActivity = appActivity;
        LeyoGameSDK.getInstance().setDebug(true);

        String gameId = "YOUR_LEYO_GAME_ID";
        String clientKey = "YOUR_LEYO_CLIENT_KEY";

        // The init is asynchronous, so the AppsFlyer, MAX and Firebase inits below start without
        // waiting for it or for login.
        LeyoGameSDK.getInstance().initSDK(appActivity, gameId, clientKey, new LeyoGameInitCallback() {
            @Override
            public void onInitialized(boolean isSuccess) {
                if (isSuccess) {

                    Log.e("leyouDK", "Success");
                    // Login is attempted only after a successful core init; a failed init just
                    // logs and nothing retries it.
                    LeyoGameSDK.getInstance().login(1, new LeyoLoginCallback() {
                        @Override
                        public void onLoginSuccess(LeyoLoginResult result) {

                            Log.e("LeyoLogin", "onLoginSuccess:" + result.getUserId());

                            // Billing is set up only after login succeeds, so a failed login
                            // leaves purchases uninitialized and no product list is pulled.
                            LeyoPurchase.getInstance().initSDK(mActivity, new LeyoPurchaseInitCallback() {
                                @Override
                                public void onSuccess() {
                                    Log.e("LeyoPurchase", "onSuccess");
                                    pullProductInfoList();
                                }

                                @Override
                                public void onFailed(String msg) {
                                    Log.e("payonFailed", msg);
                                }
                            });
                        }

                        @Override
                        public void onLoginFailed(int code, String msg) {
                            Log.e("onLoginFailed", msg);
                        }
                    });
                } else {
                    Log.e("leyouDK", "faild");
                }
            }
        });

        // The AppsFlyer login event fires as soon as AppsFlyer itself is ready, whether or not the
        // core SDK login has succeeded.
        LeyoAppsFlyer.getInstance().initSDK(appActivity, "YOUR_APPSFLYER_DEV_KEY", new LeyoAppsFlyerInitCallback() {
            @Override
            public void onSuccess() {
                Log.e("LeyoAppsFlyer", "LeyoAppsFlyeronSuccess");
                loginEvent();
            }

            @Override
            public void onError(int code, String msg) {

                Log.e("LeyoAppsFlyer", msg);

            }
        });

        // A rewarded ad is preloaded as soon as MAX is ready, so the first playSP can show one
        // without waiting.
        LeyoMax.getInstance().initSDK(appActivity, false, new LeyoAdInitCallback() {
            @Override
            public void onInitialized() {
                Log.e("LeyoMax", "onSuccess");
                loadSP("YOUR_MAX_AD_UNIT_ID");
            }
        });

        LeyoFirebase.getInstance().initSDK(appActivity);
    }

    /**
     * 登录事件日志
     */
    public void loginEvent() {
        LeyoAppsFlyer.getInstance().loginEvent();
    }

    /**
     * 记录广告Revenue
     *
     * @param revenue
     * @param unitId
     * @param creativeId
     */
    public void rewardEvent(String revenue, String unitId, String creativeId) {
        LeyoAppsFlyer.getInstance().rewardEvent(revenue, unitId, creativeId);
    }

    /**
     * 购买事件日志
     *
     * @param productId
     */
    public void purchaseEvent(String productId) {
        // The first two arguments are fixed literals and only the product id varies between calls.
        LeyoAppsFlyer.getInstance().purchaseEvent("0", "1", productId);

    }

    /**
     * AppsFlyer记录自定义事件
     *
     * @param eventName
     * @param eventValue
     */
    public void customEvent(String eventName, String eventValue) {
        LeyoAppsFlyer.getInstance().logEvent(mActivity, eventName, eventValue);
    }

    /**
     * FireBase记录自定义事件
     *
     * @param eventName
     * @param eventValue
     */
    public void customFirebaseEvent(String eventName, String eventValue) {
        LeyoFirebase.getInstance().logEvent(eventName, eventValue);
    }

    /**
     * 加载激励视频
     *
     * @param adId
     */
    public void loadSP(String adId) {

        // Each call registers a new callback set for the next ad, so the callbacks below apply to
        // the ad loaded by the latest call.
        LeyoMax.getInstance().loadRewardVideoAd(adId, new LeyoRewardVideoAdCallback() {
            @Override
            public void onRewardVideoAdLoadFailed(String errCode, String errMsg) {
                Log.e("AdLoadFailed", "errCode:" + errCode + "----errMsg:" + errMsg);
            }

            @Override
            public void onRewardVideoAdLoaded() {
                Log.e("loadSP", "onRewardVideoAdLoaded");
            }

            @Override
            public void onRewardVideoAdStarted(double revenue) {
                // Saved here because onRewardVideoAdCompleted receives no revenue and reads this
                // field instead.
                m_revenue = revenue;
                try {
                    JSONObject obj = new JSONObject();
                    obj.put("type", "play");
                    LeyoAppsFlyer.getInstance().logEvent(mActivity, "ad_start", obj.toString());
                    customFirebaseEvent("ad_start", obj.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Log.e("loadSP", "onRewardVideoAdStarted");
            }

            @Override
            public void onRewardVideoAdClicked() {
                Log.e("loadSP", "onRewardVideoAdClicked");
                // The track string is handed to PlatformManager as a single pipe- and
                // colon-separated string.
                PlatformManager.track("tap_ad|view_reason:1:2");
            }

            @Override
            public void onRewardVideoAdCompleted() {
                Log.e("loadSP", "onRewardVideoAdCompleted");
                try {
                    JSONObject obj = new JSONObject();
                    obj.put("type", "end");
                    LeyoAppsFlyer.getInstance().logEvent(mActivity, "ad_end", obj.toString());
                    customFirebaseEvent("ad_end", obj.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Kept in its own try block so a JSON error in the ad_end event cannot skip the
                // revenue event.
                try {
                    JSONObject obj = new JSONObject();
                    obj.put("value", m_revenue);
                    LeyoAppsFlyer.getInstance().logEvent(mActivity, "af_rv_ad_view", obj.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // With m_revenue 0.0125 this sends "ad_ecpm|view_ecpm:0.0125:4".
                PlatformManager.track("ad_ecpm|view_ecpm:" + m_revenue + ":4");
                LeyoFirebase.getInstance().adsRevenueEvent(mActivity, m_revenue);
                LeYouManger.getInstance().rewardEvent(String.valueOf(m_revenue), "YOUR_MAX_AD_UNIT_ID", null);
                // The game is told the reward is earned only after every revenue event above has
                // been sent.
                PlatformManager.getInstance().spComplete(m_revenue);
            }

            @Override
            public void onRewardVideoAdDisplayFailed(String errCode, String errMsg) {
                // A display failure only logs and does not reload, so the next playSP finds no
                // ready ad and takes the reload branch.
                Log.e("loadSP", "onRewardVideoAdFailed");
            }

            @Override
            public void onRewardVideoAdClosed() {
                // Reloading on close keeps one ad loaded for the next playSP.
                loadSP("YOUR_MAX_AD_UNIT_ID");
            }
        });
    }

    /**
     * 播放激励视频
     */
    public void playSP() {
        // The click event is logged on every call, even when no ad turns out to be ready.
        try {
            JSONObject obj = new JSONObject();
            obj.put("type", "click");
            LeyoAppsFlyer.getInstance().logEvent(mActivity, "click_button", obj.toString());
            customFirebaseEvent("click_button", obj.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (LeyoMax.getInstance().isRewardVideoAdReady()) {
            LeyoMax.getInstance().showRewardVideoAd();
        } else {
            // When no ad is ready the game gets a failure code and a new load starts, so the
            // caller must call playSP again once it loads.
            PlatformManager.getInstance().ldSPFail("888888");
            loadSP("YOUR_MAX_AD_UNIT_ID");
        }
    }

    /**
     * 获取内购SKU列表
     */
    public void pullProductInfoList() {
        // These ids are the products queried from billing; a purchase of an id not listed here is
        // not covered by this query.
        List<String> data = new ArrayList<>();
        data.add("gdszrj.removead");
        data.add("gdszrj.sale");
        data.add("gdszrj.newbie");
        data.add("gdszrj.hzclothes");
        data.add("gdszrj.petpack");
        data.add("gdszrj.shoppack");
        data.add("gdszrj.login");
        data.add("gdszrj.clothes1");
        data.add("gdszrj.pet");
        data.add("gdszrj.shop");
        data.add("gdszrj.clothes2");
        data.add("gdszrj.clothes3");
        data.add("gdszrj.yuanbao100");
        data.add("gdszrj.yuanbao600");
        data.add("gdszrj.yuanbao1000");
        data.add("gdszrj.yuanbao2000");
        data.add("gdszrj.yuanbao5000");
        data.add("gdszrj.money");
        data.add("gdszrj.tfclothes");
        data.add("gdszrj.hzpack");
        data.add("gdszrj.tfpack");

        // Results are only logged and never forwarded to the game, so prices shown in the game do
        // not come from this query.
        LeyoPurchase.getInstance().pullProductInfoList(data, new LeyoGooglePayProductListCallback() {
            @Override
            public void onSuccess(List<ProductDetails> data) {
                if (data != null) {
                    for (ProductDetails details : data) {
                        String productId = details.getProductId();
                        details.getOneTimePurchaseOfferDetails().getFormattedPrice();
                        details.getOneTimePurchaseOfferDetails().getPriceCurrencyCode();
                        Log.e("LeyoPurchase zku", productId);
                    }
                }
            }


            @Override
            public void onFailed(String msg) {
                Log.e("LeyoPurchase", "onFailed" + msg);
            }
        });
    }


    /**
     * 支付
     *
     * @param productId sku Id
     * @param price     价格
     */
    public void pay(String productId, double price) {
        Log.e("payproductId", productId);
        LeyoPurchase.getInstance().pay(productId, price, new LeyoPurchaseCallback() {
            @Override
            public void onPurchaseSuccess(LeyoPurchaseBean leyoPurchaseBean) {
                // Product and order ids are read from the purchase result rather than the
                // arguments, so payState reports what was actually bought.
                String productId = leyoPurchaseBean.getProductId();
                String orderId = leyoPurchaseBean.getOrderId();
                Log.e("onPurchaseSuccess", productId);
                PlatformManager.getInstance().payState(1, productId, orderId, "1");

                // The price sent here is the value the caller passed to pay, not a price read from
                // the purchase result.
                LeyoAppsFlyer.getInstance().purchaseEvent(productId, orderId, String.valueOf(price));
                try {
                    JSONObject obj = new JSONObject();
                    obj.put("value", String.valueOf(price));
                    LeyoAppsFlyer.getInstance().logEvent(mActivity, "af_purchase", obj.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onPurchaseFailed(String code) {
                Log.e("onPurchaseFailed", code);
                // An empty failure code is replaced by "99" so the game always gets a non-empty
                // code.
                if (code.equals("")) {
                    code = "99";
                }
                PlatformManager.getInstance().payState(0, "0", "0", code);
            }

            @Override
            public void onPurchaseCancel() {
                Log.e("onPurchaseCancel", "xxx");
                // A cancel is reported as state 0 with code "1", which the game can tell apart
                // from the codes sent on failure.
                PlatformManager.getInstance().payState(0, "0", "0", "1");
            }
        });
    }


    /**
     * 查询订单
     */
    public void queryOrder() {
        LeyoPurchase.getInstance().queryOrder(new LeyoQueryOrderCallback() {
            @Override
            public void onResult(String postBody) {
                try {
                    // The body must be a JSON object with a "data" array; if either is missing the
                    // JSONException is caught and queryOrderState is never called.
                    JSONObject jsonObj = new JSONObject(postBody);
                    JSONArray array = jsonObj.getJSONArray("data");
                    String pids = "0";
                    for (int i = 0; i < array.length(); i++) {
                        String pId = array.getJSONObject(i).getString("product_id");
                        String orderId = array.getJSONObject(i).getString("order_id");
                        // Each order is consumed before the game is told about it.
                        LeyoPurchase.getInstance().consume(orderId);
                        // The string starts as "0" and each record is appended without a leading
                        // separator: product "a" with order "b" gives "0a|b&", and with no records
                        // the game receives just "0".
                        pids = pids + pId + "|" + orderId + "&";
                    }
                    PlatformManager.getInstance().queryOrderState(pids);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    public void pingfen() {
        Log.e("pingfen", "pingfen2");


        // Runs on a new thread with its own message loop rather than on the caller's thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Gives this thread a message queue so SDK code that creates handlers on it can
                // run; Looper.loop at the end then blocks, keeping the thread alive to deliver the
                // rating callbacks, until one of them ends the prompt and quits it.
                Looper.prepare();
                final Looper looper = Looper.myLooper();
                Log.e("pingfen", "pingfen3");

                RatingParam ratingParam = new RatingParam.Builder()
                        .isShowRealRatingView(false)
                        .setTitle("喜欢我们的游戏吗?")
                        .setMessage("欢迎给我们评分")
                        .setStarColor(Color.parseColor("#FFC107"))
                        .build();
                // The rating callback and the review listener only log, so the game is never told
                // the rating outcome.
                LeyoGameSDK.getInstance().showRatingView(mActivity, ratingParam, new LeyoRatingCallback() {
                    @Override
                    public void onRatingResult(float resultData) {
                        Log.e("rating", "rating");
                        looper.quitSafely();
                    }
                }, new LeyoGooglePlayReviewListener() {
                    @Override
                    public void OnCompleteListener() {
                        Log.e("OnCompleteListener", "OnCompleteListener");
                        looper.quitSafely();
                    }

                    @Override
                    public void OnErrorListener(final String error) {
                        Log.e("OnErrorListener", error);
                        looper.quitSafely();
                    }
                });
                Looper.loop();
            }
        }).start();
    }
}
