/*
 * Robolectric tests of the jobs the game calls on SDKActivity: login, logout, pay, the exit
 * dialog, rewarded ads, AppsFlyer events and store review. What reaches the game is read from the
 * Unity log tag through UnityLog. Login goes through a sign-in activity started for a result,
 * which the test answers itself. A saved account and the GoogleIAP singleton outlive a single
 * test, so some checks read only the last message.
 */
package com.solderel.ryzhg.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.solderel.ad.define.AdDefine;
import com.solderel.ad.define.AdPlatform;
import com.solderel.iap.GoogleIAP;
import com.solderel.ryzhg.UnityLog;

import java.util.List;
import java.util.stream.Collectors;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The jobs that the game calls on SDKActivity by name. */
@RunWith(RobolectricTestRunner.class)
public class SDKActivityTest {
    private SDKActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(SDKActivity.class).setup().get();
    }

    /** Logs in through the sign-in screen, which answers with the given result. */
    private void login(Intent result) {
        // doLogin starts sign-in for a result with request code 9002. The test answers RESULT_OK
        // with the given intent, either account extras or an empty intent.
        activity.doLogin();
        ShadowActivity.IntentForResult signIn = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(9002, signIn.requestCode);
        shadowOf(activity).receiveResult(signIn.intent, Activity.RESULT_OK, result);
    }

    /** The last message sent to objectAndMethod: earlier tests may leave a saved account. */
    private static String last(String objectAndMethod) {
        // If nothing was sent, get(-1) throws, which also fails the test.
        List<String> sent = UnityLog.sent(objectAndMethod);
        return sent.get(sent.size() - 1);
    }

    /**
     * The result is read from the "id" and "idToken" extras and reported as "id%%idToken".
     */
    private static Intent account(String id, String idToken) {
        return new Intent().putExtra("id", id).putExtra("idToken", idToken);
    }

    @Test
    public void loginReportsIdAndTokenThenTheSavedAccountOnNextStart() {
        login(account("42", "abc"));
        assertEquals("42%%abc", last("SDKProxy.OnJava2CSLoginCallBack"));

        // A new SDKActivity with no login call reports "42%%abc" again, from the saved account.
        Robolectric.buildActivity(SDKActivity.class).setup();
        assertEquals("42%%abc", last("SDKProxy.OnJava2CSLoginCallBack"));
    }

    @Test
    public void cancelledLoginReportsTheError() {
        // An empty result counts as a cancelled sign-in. The game gets "0%%" followed by the
        // exception's text.
        login(new Intent());
        assertEquals("0%%com.google.android.gms.common.api.ApiException: 12501: ",
                last("SDKProxy.OnJava2CSLoginCallBack"));
    }

    @Test
    public void logoutReportsLogoutAndRevokeLogs() {
        GoogleLoginSDK.getINSTANCE()._callback = null; // no login yet in this session
        activity.doLogout();
        // Logout reports "Logout" even when no login callback is set.
        assertEquals(List.of("Logout"), UnityLog.sent("SDKProxy.OnLogout"));

        login(account("42", "abc"));
        activity.doLogout();
        // Each logout adds one more "Logout", with or without a prior login.
        assertEquals(List.of("Logout", "Logout"), UnityLog.sent("SDKProxy.OnLogout"));

        GoogleLoginSDK.getINSTANCE().revokeAccess();
        assertTrue(ShadowLog.getLogsForTag("DYGame").stream().anyMatch(l -> l.msg.equals("======>>>>>>google revokeAccess>>> ")));
    }

    @Test
    public void payIsAnsweredUnpaid() {
        // The connected client launches with OK, so Pay sends nothing itself. The purchases
        // listener then gets USER_CANCELED (1) with no purchases, so exactly one "0%%1" is sent.
        activity.doPay("gem_100");
        assertEquals(List.of("0%%" + BillingClient.BillingResponse.USER_CANCELED),
                UnityLog.sent("SDKProxy.OnJava2CSPayCallBack"));
    }

    @Test
    public void paidPurchaseReportsProductAndToken() throws Exception {
        // A Purchase built from JSON with productId and purchaseToken is given straight to the
        // listener with OK, which yields "gem_100%%tok".
        Purchase paid = new Purchase("{\"productId\":\"gem_100\",\"purchaseToken\":\"tok\"}", "");
        GoogleIAP.Instance.onPurchasesUpdated(BillingClient.BillingResponse.OK, List.of(paid));
        assertEquals(List.of("gem_100%%tok"), UnityLog.sent("SDKProxy.OnJava2CSPayCallBack"));
    }

    @Test
    public void exitAsksAndOnlyYesFinishes() {
        activity.exitGame();
        // Idling the main looper runs any work the button posted before finishing is checked.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());

        activity.exitGame();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rewardVideoIsShownAndRewardedOrFailsWithAToast() throws Exception {
        // The ad is initialised, loaded and played, then the activity is finished so that the
        // second play fails.
        activity.InitRewardAd("1");
        activity.LoadRewardAd("1");
        activity.PlayRewardAd("1");
        activity.finish();
        activity.PlayRewardAd("1");

        // Each message is parsed as JSON. A message that does not parse fails the test, and the
        // message is shown in the error.
        List<JSONObject> sent = UnityLog.sent("ADServiceObj.OnRewardVideoStateCallBack").stream()
                .map(m -> { try { return new JSONObject(m); } catch (Exception e) { throw new AssertionError(m); } })
                .collect(Collectors.toList());
        for (JSONObject message : sent) {
            // Every message carries the MAX unit id rather than "1", and plat is APPLOVINMAX's
            // ordinal, 2.
            assertEquals(AdDefine.Applovin_Max_Unit_ID, message.getString("adid"));
            assertEquals(AdPlatform.APPLOVINMAX.ordinal(), message.getInt("plat"));
        }
        // The state is sent as an ordinal. optInt gives 0 when the key is absent, so such a
        // message reads as Loaded.
        List<AdDefine.AdState> states = sent.stream()
                .map(m -> AdDefine.AdState.values()[m.optInt("state")]).collect(Collectors.toList());
        // Show, Close, then Loaded from the reload after the hide. The final Error then Loaded
        // pair matches a display failure that reports an error and then reloads.
        assertEquals(List.of(AdDefine.AdState.Loaded, AdDefine.AdState.Loaded, AdDefine.AdState.Show,
                AdDefine.AdState.Close, AdDefine.AdState.Loaded, AdDefine.AdState.Error,
                AdDefine.AdState.Loaded), states);
        // The failed play also shows this toast.
        assertEquals("there has no suitable ad to play, please try again later!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void appsFlyerEventIsLogged() throws InterruptedException {
        // AppsFlyerSingleton turns the debug log on, which is what makes the sent event visible in
        // the log.
        activity.AppsFlyerLogEvent("level_up");
        // AppsFlyer sends from its own threads.
        long deadline = System.currentTimeMillis() + 10_000;
        boolean sent = false;
        // Checks every 50 ms for up to 10 s, matching any tag that starts with "AppsFlyer" and a
        // message that ends with the event name.
        while (!sent && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
            sent = ShadowLog.getLogs().stream()
                    .anyMatch(l -> l.tag.startsWith("AppsFlyer") && l.msg.endsWith("sendTrackingWithEvent: level_up"));
        }
        assertTrue(sent);
    }

    @Test
    public void storeReviewIsLaunched() {
        // The review flow is logged under ReviewManager together with the activity's class name.
        activity.OpenStoreReview();
        assertTrue(ShadowLog.getLogsForTag("ReviewManager").stream()
                .anyMatch(l -> l.msg.equals("review flow shown over " + SDKActivity.class.getName())));
    }
}
