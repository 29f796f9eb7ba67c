/*
 * Game activity that connects the game to Google sign-in, Google Play billing, rewarded ads,
 * AppsFlyer events and the Play review prompt. onCreate sets these up after the base class has
 * created the Unity player. Login and ad results return to the game as strings through
 * callGameSDKProxy and callGameADProxy. Activity results are passed on to GoogleLoginSDK so the
 * sign-in screen can finish.
 */
package com.solderel.ryzhg.com;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

import com.solderel.ad.AdSingleton;
import com.solderel.ad.define.AdDefine;
import com.solderel.ad.define.AdPlatform;
import com.solderel.ad.itf.IAdCallBack;
import com.solderel.datastatistics.AppsFlyerSingleton;
import com.solderel.iap.GoogleIAP;
import com.solderel.playstore.GooglePlayStore;
import com.solderel.ryzhg.GameActivity;
import com.solderel.ryzhg.itf.IDYCallBack;
import com.solderel.ryzhg.util.LogTools;
import com.solderel.utils.TToast;

public class SDKActivity extends GameActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Init must come before doLogin and doLogout, which use the client it builds.
		GoogleLoginSDK.getINSTANCE().Init(this);
		GoogleIAP.Instance.InitIAP(this, true);
		// AdSingleton is also initialised with the application in DYGameApplication; here it is
		// given this activity.
		AdSingleton.getInstance().InitAdSdk(this);
		LogTools.Log("start dy sdk activity");
	}

	@Override
	protected void exitGame() {
		// Exit asks for confirmation: No just closes the dialog, and Yes finishes the activity.
		new AlertDialog.Builder(this).setTitle("Are you sure to exit game")
				.setNegativeButton("No", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {

					}
				}).setPositiveButton("Yes", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						finish();
					}}).show();
	}


	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onResume() {
		super.onResume();

	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig)
	{
		super.onConfigurationChanged(newConfig);
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onRestart() {
		super.onRestart();
	}

	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
	}

	// Forward activity results to the Google sign-in flow
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// Runs for every request code; GoogleLoginSDK acts only on its own sign-in code.
		GoogleLoginSDK.getINSTANCE().onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void doLogin() {
		LogTools.Log("======>>>>>>SDKActivity doLogin>>> ");
		// This callback becomes the singleton's stored one, so later sign-outs also report through
		// it, as OnLogout.
		GoogleLoginSDK.getINSTANCE().signIn(new IDYCallBack() {
			@Override
			public void DYLoginCallBack(String UID) {
				LogTools.Log("qwx======>>>>>>DYLoginCallBack>>> ");
				callGameSDKProxy("OnJava2CSLoginCallBack", UID);
			}

			@Override
			public void DYLogoutCallBack(String UID) {
				LogTools.Log("qwx======>>>>>>DYLogoutCallBack>>> " + UID);
				callGameSDKProxy("OnLogout", UID);
			}

			@Override
			public void DYQuitCallBack(String UID) {
				LogTools.Log("qwx======>>>>>>DYQuitCallBack>>> " + UID);
				finish();
			}
		});
	}
	@Override
	public void doLogout() {
		LogTools.Log("======>>>>>>SDKActivity doLogout>>> ");
		// Without a login in this session no callback is stored, so the game is told here.
		if (GoogleLoginSDK.getINSTANCE()._callback == null) callGameSDKProxy("OnLogout", "Logout");
		GoogleLoginSDK.getINSTANCE().signOut();
	}
	@Override
	public void doPay(String role) {
		LogTools.Log("======>>>>>>购买数据>>> " + role);
		// The role string goes straight to GoogleIAP.Pay; billing was set up in onCreate.
		GoogleIAP.Instance.Pay(role);
	}

	/**
	 * Writes two lowercase hex digits per byte. The byte 0x0A masks to 10, gives "a" and is padded
	 * to "0a"; the byte -1 masks to 255 and gives "ff".
	 */
	private String parseByte2HexStr(byte buf[]) {
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < buf.length; i++) {
			String hex = Integer.toHexString(buf[i] & 0xFF);
			if (hex.length() == 1) {
				hex = '0' + hex;
			}
			sb.append(hex);
		}
		return sb.toString();
	}


	public void InitRewardAdConfig(String config) {

	}

	public void InitRewardAd(String adid) {
		AdSingleton.getInstance().InitRewardVideoAd(adid, new IAdCallBack() {
			@Override
			public void OnRewardCallBack(String adid, AdPlatform platform) {

				// The JSON is built by hand: adid is inserted without escaping, plat is the
				// AdPlatform ordinal, and a reward is sent as the ordinal of the Close state.
				String msg_info = "{\n" +
						"    \"adid\": \"" + adid + "\",\n" +
						"    \"plat\": " + platform.ordinal() + ",\n" +
						"    \"state\": " + AdDefine.AdState.Close.ordinal() + "\n" +
						"}";

				callGameADProxy("OnRewardVideoStateCallBack", msg_info);
			}

			@Override
			public void OnVideoErrCallBack(String adid, AdPlatform platform) {
				String msg_info = "{\n" +
						"    \"adid\": \"" + adid + "\",\n" +
						"    \"plat\": " + platform.ordinal() + ",\n" +
						"    \"state\": " + AdDefine.AdState.Error.ordinal() + "\n" +
						"}";

				// An error shows a toast as well as sending the ordinal of the Error state to
				// ADServiceObj.
				TToast.show(SDKActivity.this,"there has no suitable ad to play, please try again later!");
				callGameADProxy("OnRewardVideoStateCallBack", msg_info);
			}

			@Override
			public void OnVideoStateCallBack(String adid, AdPlatform platform, AdDefine.AdState state) {
				Log.d("#Android# SDKActivity=>", "VideoStateCallBack# " + adid + " " + platform + " " + state);
				String msg_info = "{\n" +
						"    \"adid\": \"" + adid + "\",\n" +
						"    \"plat\": " + platform.ordinal() + ",\n" +
						"    \"state\": " + state.ordinal() + "\n" +
						"}";

				callGameADProxy("OnRewardVideoStateCallBack", msg_info);
			}
		});
	}

	public void LoadRewardAd(String adid) {
		// Posted to the UI thread so that AdSingleton runs there, whatever thread the call comes
		// from.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				AdSingleton.getInstance().LoadAd();
			}
		});
	}

	public void PlayRewardAd(String adid) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				AdSingleton.getInstance().PlayAd();
			}
		});
	}

	public void AppsFlyerLogEvent(String eventName) {
		AppsFlyerSingleton.GetInstance().LogEvent(eventName);
	}

	public void OpenStoreReview() {
		// Each call builds a new GooglePlayStore, which replaces the static review manager with
		// one made from this activity.
		new GooglePlayStore(this).OpenReview();
	}

	@Override
	protected String getAdAppid() {
		return "YOUR_AD_APP_ID";
	}
}
