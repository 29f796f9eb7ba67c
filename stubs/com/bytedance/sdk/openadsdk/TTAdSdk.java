/*
 * Stand-in for Pangle's TTAdSdk: init logs, and one ad manager serves the app.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.util.Log;

public class TTAdSdk {
    private static final TTAdManager sAdManager = new TTAdManager();

    public static void init(Context context, TTAdConfig config) {
        Log.d("TTAdSdk", "init");
    }

    public static TTAdManager getAdManager() {
        return sAdManager;
    }
}
