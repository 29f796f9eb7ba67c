/*
 * Launcher screen that opens SDKActivity as soon as it is created and then closes itself, so it
 * never shows content of its own.
 */
package com.solderel.ryzhg;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.solderel.ryzhg.com.SDKActivity;
import com.solderel.ryzhg.util.LogTools;
import com.safedk.android.utils.Logger;

public class LaunchActivity extends Activity
{
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LogTools.Log("----------------------Launch game ----------------------");
		startUnity();
	}
	
	private void startUnity() {
                Intent intent = new Intent(this,SDKActivity.class);
                safedk_LaunchActivity_startActivity(this, intent);
                // Finishing right after starting SDKActivity removes this activity from the back
                // stack, so pressing back from the game does not return here.
                finish();
	}

	@Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		 super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

	// SafeDK call wrapper around startActivity; a null intent is ignored
	public static void safedk_LaunchActivity_startActivity(LaunchActivity activity, Intent intent) {
		Logger.d("SafeDK-Special|SafeDK: Call> Lcom/solderel/ryzhg/LaunchActivity;->startActivity(Landroid/content/Intent;)V");
		if (intent == null) {
			return;
		}
		activity.startActivity(intent);
	}
}
