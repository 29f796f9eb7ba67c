/*
 * Robolectric tests of the helpers the game calls on SDKActivity, each of which returns a string
 * result: battery state, QQ group link, screenshot share, AES decrypt, notch, the Java params
 * JSON, exit, GBK text conversion and toasts. Started intents are checked through the shadow
 * activity's record instead of being run.
 */
package com.solderel.ryzhg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.BatteryManager;

import com.solderel.ryzhg.com.SDKActivity;
import com.solderel.ryzhg.data.ParamsForCS;
import com.solderel.ryzhg.encryption.AESEncryption;
import com.solderel.ryzhg.util.StringUtil;
import com.solderel.utils.TToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.HexFormat;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** GameActivity's helpers, called on SDKActivity as the game calls them. */
@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {
    private SDKActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(SDKActivity.class).setup().get();
    }

    /**
     * Sends a sticky ACTION_BATTERY_CHANGED with scale 100. A null level leaves EXTRA_LEVEL out,
     * to test the missing-level case.
     */
    private void battery(Integer level, int status) {
        Intent intent = new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_STATUS, status);
        if (level != null) {
            intent.putExtra(BatteryManager.EXTRA_LEVEL, level);
        }
        activity.sendStickyBroadcast(intent);
    }

    @Test
    public void batteryStateIsLevelMaxAndStatus() {
        // The result has the form "level|scale|status". Status 3 (discharging) gives "50|100|3".
        // Status 2 (charging) reports the level as -1000. A missing level gives "".
        battery(50, 3);
        assertEquals("50|100|3", activity.getBatteryState());
        battery(50, 2);
        assertEquals("-1000|100|2", activity.getBatteryState());
        battery(null, 3);
        assertEquals("", activity.getBatteryState());
    }

    @Test
    public void joinQQGroupStartsTheGroupLinkOrSaysItFailed() {
        // "0" means the group link was started; its data string ends with the URL-encoded "k=abc".
        assertEquals("0", activity.joinQQGroup("abc"));
        assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().endsWith("k%3Dabc"));

        // With checkActivities on, Robolectric refuses intents that no activity resolves, so the
        // start fails and the result is "1".
        shadowOf(activity.getApplication()).checkActivities(true);
        assertEquals("1", activity.joinQQGroup("abc"));
    }

    @Test
    public void shareScreenShotSendsAContentUriToAnInstalledApp() {
        // The target package must count as installed for the share to go ahead.
        PackageInfo chat = new PackageInfo();
        chat.packageName = "com.example.chat";
        shadowOf(activity.getPackageManager()).installPackage(chat);

        // "1" means a chooser was started around an ACTION_SEND. That send intent is bound to the
        // target package and carries a content URI under the app's provider, ending with the file
        // name.
        assertEquals("1", activity.shareScreenShot("title", "shot.png", "com.example.chat"));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.example.chat", send.getPackage());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertTrue(stream.toString(), stream.toString().startsWith("content://com.solderel.ryzhg.com.provider/"));
        assertTrue(stream.toString(), stream.toString().endsWith("/shot.png"));
        assertFalse(new File(activity.getExternalFilesDir(null), "shot.png").isDirectory());

        // An absent package or an empty one gives "0" and starts nothing; the null check shows
        // that no intent was queued after the first one.
        assertEquals("0", activity.shareScreenShot("title", "shot.png", "com.example.absent"));
        assertEquals("0", activity.shareScreenShot("title", "shot.png", ""));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aesDecryptGivesPlainTextOrEmpty() throws Exception {
        // Builds the input with the same key and mode. HexFormat writes two lowercase digits per
        // byte, which is the form decrypt reads.
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(AESEncryption.KEY.getBytes(StandardCharsets.UTF_8), "AES"));
        String hex = HexFormat.of().formatHex(cipher.doFinal("{\"lv\":3}".getBytes(StandardCharsets.UTF_8)));

        assertEquals("{\"lv\":3}", activity.getAESDecrypt(hex));
        // "zz" is not hex, so parsing throws, and the activity returns "" instead of passing the
        // exception on.
        assertEquals("", activity.getAESDecrypt("zz"));
    }

    @Test
    public void notchIsFalseWithoutCutout() {
        // The answer is the string "false", not a boolean.
        assertEquals("false", activity.isDeviceNotch());
    }

    @Test
    public void javaParamsPackTheThreeValues() throws Exception {
        ParamsForCS.ad_cfg = "ads";
        ParamsForCS.sdk_ret = "ret";
        ParamsForCS.dev_info = "dev";
        JSONObject params = new JSONObject(activity.getJavaParams());
        assertEquals("ads", params.getString("ad_cfg"));
        assertEquals("ret", params.getString("sdk_ret"));
        assertEquals("dev", params.getString("dev_info"));
    }

    @Test
    public void unityExitGameFinishes() {
        // Finishes at once, unlike exitGame, which asks first.
        activity.unityExitGame();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void textAndToasts() {
        // Chinese text, an accented letter and an emoji all come back unchanged.
        assertEquals("中文abc é😀", StringUtil.getUTF8StringFromGBKString("中文abc é😀"));

        TToast.show(activity, "hello");
        assertEquals("hello", ShadowToast.getTextOfLatestToast());
        // After reset, a null context shows no toast; the latest toast is still "hello", and the
        // text goes only to the TToast log tag.
        TToast.reset();
        TToast.show(null, "logged only");
        assertEquals("hello", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowLog.getLogsForTag("TToast").stream().anyMatch(l -> l.msg.equals("toast msg: logged only")));
    }
}
