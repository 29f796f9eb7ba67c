/*
 * Google Play billing for the game: InitIAP connects a billing client for the activity with this
 * object as its purchases listener, and Pay launches the purchase flow for one product. The game
 * hears the outcome on SDKProxy.OnJava2CSPayCallBack: "productId%%purchaseToken" for each bought
 * product, "0%%responseCode" otherwise.
 */
package com.solderel.iap;

import android.app.Activity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.solderel.ryzhg.util.LogTools;
import com.unity3d.player.UnityPlayer;

import java.util.List;

/**
 * This object is also the billing client's purchases listener, so a flow that Pay launched reports
 * its outcome later in onPurchasesUpdated, apart from the launch code.
 */
public class GoogleIAP implements PurchasesUpdatedListener {
    /**
     * One shared instance, created eagerly; InitIAP and Pay are called on it.
     */
    public static GoogleIAP Instance = new GoogleIAP();

    private Activity mActivity;
    private BillingClient mBillingClient;
    private boolean mIsDebug;

    /**
     * Must run before Pay, because Pay uses mActivity and mBillingClient, which are set only here.
     */
    public void InitIAP(Activity activity, boolean isDebug) {
        mActivity = activity;
        mIsDebug = isDebug;
        mBillingClient = BillingClient.newBuilder(activity).setListener(this).build();
        // Setup and disconnect results are only logged. Pay does not wait for or check the
        // connection.
        mBillingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(int responseCode) {
                debugLog("billing setup finished " + responseCode);
            }

            @Override
            public void onBillingServiceDisconnected() {
                debugLog("billing service disconnected");
            }
        });
    }

    public void Pay(String productId) {
        debugLog("pay " + productId);
        BillingFlowParams params = BillingFlowParams.newBuilder()
                .setSku(productId)
                .setType(BillingClient.SkuType.INAPP)
                .build();
        int responseCode = mBillingClient.launchBillingFlow(mActivity, params);
        debugLog("billing flow launched " + responseCode);
        // A launch code other than OK is sent at once. For example, a client that is not connected
        // returns SERVICE_DISCONNECTED, -1, which gives "0%%-1". On OK nothing is sent here; the
        // result comes through onPurchasesUpdated.
        if (responseCode != BillingClient.BillingResponse.OK) {
            sendPayResult("0%%" + responseCode);
        }
    }

    @Override
    public void onPurchasesUpdated(int responseCode, List<Purchase> purchases) {
        debugLog("purchases updated " + responseCode);
        // OK with a null list also counts as a failure and sends "0%%0".
        if (responseCode != BillingClient.BillingResponse.OK || purchases == null) {
            sendPayResult("0%%" + responseCode);
            return;
        }
        // Sends one message per purchase, so a single update can reach the game several times.
        for (Purchase purchase : purchases) {
            sendPayResult(purchase.getSku() + "%%" + purchase.getPurchaseToken());
        }
    }

    private void sendPayResult(String result) {
        UnityPlayer.UnitySendMessage("SDKProxy", "OnJava2CSPayCallBack", result);
    }

    /**
     * Gated by the isDebug flag given to InitIAP; before that it is false, so nothing is logged.
     */
    private void debugLog(String msg) {
        if (mIsDebug) {
            LogTools.Log("======>>>>>>GoogleIAP " + msg);
        }
    }
}
