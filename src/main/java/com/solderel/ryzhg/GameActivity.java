/*
 * Base Unity activity that SDKActivity extends. On create it sets up a battery reader and crash
 * reporting. It keeps empty hooks for login, pay, ads, sharing and exit that a subclass overrides,
 * and it offers helpers that return plain strings. Messages go back to Unity through
 * UnitySendMessage, either to the SDKProxy object or to ADServiceObj, with a JSON string as the
 * payload. The helpers turn failures into a fixed return value instead of throwing.
 */
package com.solderel.ryzhg;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;

import com.solderel.ryzhg.data.ParamsForCS;
import com.solderel.ryzhg.encryption.AESEncryption;
import com.solderel.ryzhg.util.LogTools;
import com.solderel.ryzhg.util.NotchDetect;
import com.solderel.ryzhg.util.PhonePower;
import com.solderel.ryzhg.util.ShareUtil;
import com.safedk.android.utils.Logger;
import com.tencent.bugly.crashreport.CrashReport;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class GameActivity extends UnityPlayerActivity
{
	/**
	 * Created in onCreate and read by getBatteryState, so it is null until onCreate has run.
	 */
	private PhonePower mPower = null;

	/**
	 * These hooks do nothing in the base class and a subclass supplies the behaviour; SDKActivity
	 * overrides exitGame, doLogin, doLogout and doPay.
	 */
	protected void report() {

	}
	protected void showPrivacy() {

	}
	protected void showHelper(final String activity, final String role) {

	}
	protected void share() {

	}

	protected  void playChannelAd(final String adID){

	}

	protected void reportAd(String role) {

	}

	protected void doLogin() {

	}

	protected void doLogout() {

	}

	protected void doPay(String role) {

	}

	protected void exitGame() {

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mPower = new PhonePower(this);
		//==============================================================================================
		//bugly初始化
		Context context = getApplicationContext();
		CrashReport.initCrashReport(context, "YOUR_BUGLY_APP_ID", false);
		//==============================================================================================
	}

	@Override protected void onPause() {
		super.onPause();
	}

	@Override protected void onResume() {
		super.onResume();
	}

	@Override public void onConfigurationChanged(Configuration newConfig)
	{
		super.onConfigurationChanged(newConfig);
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Empty by default; SDKActivity overrides it with its own id.
	 */
	protected String getAdAppid() {
		return "";
	}

	protected String getBatteryState(){
		return mPower.getBatteryState();
	}

	protected void unityExitGame()
	{
		finish();
	}

	@Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		 super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
	
	//call to sdkproxy, objname = SDKProxy
	protected void callGameSDKProxy(final String funcName, final String jsonObject)
	{
		try
		{
			// Any exception from the Unity bridge is logged together with funcName and then
			// swallowed, so the Java caller never sees a failure.
			UnityPlayer.UnitySendMessage("SDKProxy", funcName, jsonObject);
		}
		catch(Exception ex)
		{
			LogTools.Error("call SDKProxy " + funcName + " Exception ------>" + ex.getMessage());
			ex.printStackTrace();
		}
	}
	
	//call to ads of sdk
	protected void callGameADProxy(final String funcName, final String jsonObject)
	{
		try
		{
			UnityPlayer.UnitySendMessage("ADServiceObj",funcName,jsonObject);
		}
		catch(Exception ex)
		{
			LogTools.Error("call ADServiceObj " + funcName + " Exception ------>" + ex.getMessage());
			ex.printStackTrace();
		}
	}

	protected String getJavaParams(){
		// Packs the three ParamsForCS values under ad_cfg, sdk_ret and dev_info. If a put throws
		// JSONException, ret is never assigned, so the method returns the empty string rather than
		// partial JSON.
		JSONObject params = new JSONObject();
		String ret = "";
		try {
			params.put("ad_cfg", ParamsForCS.ad_cfg);
			params.put("sdk_ret", ParamsForCS.sdk_ret);
			params.put("dev_info", ParamsForCS.dev_info);
			ret = params.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return ret;
	}

	/*使用Intent的方式加入QQ群
	 * @param key
	 *            即时聊天的key,
	 * @return
	 *            ("0"： 打开QQ群成功,"1"：打开QQ群失败)
	 * */
	protected String joinQQGroup(String key) {
		Intent intent = new Intent();
		// The key is appended to the URI exactly as given, with no further encoding; the rest of
		// the URI is already percent-encoded.
		intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + key));
		try {
			safedk_GameActivity_startActivity(this, intent);
			return "0";
			
		} catch (Exception e) {
			return "1";
		}
	}
	
	/*
	 *截图后分享
	 *@param chooserTitle 分享选择框标题
	 *@param fileName 截图文件名（应用外部文件目录中）
	 *@param packageName 分享目标应用包名
	 */
	
	protected String shareScreenShot(String chooserTitle, String fileName, String packageName) {
		return ShareUtil.shareImage(this, chooserTitle, fileName, packageName);
	}
	
	/*
	 * 使用密匙对json数据进行AES解密，如果解密失败返回空
	 */
	protected String getAESDecrypt(String srcData) throws Exception {
		// Any exception from AESEncryption.decrypt is caught and logged here, so callers get an
		// empty string rather than the declared exception.
		try {
			LogTools.Log("解密后" + AESEncryption.decrypt(srcData));
			return AESEncryption.decrypt(srcData);
		} catch (Exception e) {
			e.printStackTrace();
			LogTools.Error("解密失败！");
			return "";
		}

	}
	
	protected String isDeviceNotch(){
		// The boolean from NotchDetect is returned as the text "true" or "false".
		boolean isNotch = NotchDetect.hasNotchInScreen(this);
		if(isNotch){
			return "true";
		}
		else{
			return "false";
		}
	}

	// SafeDK call wrapper around startActivity; a null intent is ignored
	public static void safedk_GameActivity_startActivity(GameActivity activity, Intent intent) {
		Logger.d("SafeDK-Special|SafeDK: Call> Lcom/solderel/ryzhg/GameActivity;->startActivity(Landroid/content/Intent;)V");
		if (intent == null) {
			return;
		}
		activity.startActivity(intent);
	}
}
