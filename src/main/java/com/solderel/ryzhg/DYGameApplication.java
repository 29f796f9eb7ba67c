/*
 * Handles application start-up. MultiDex is installed while the base context is attached. onCreate
 * then runs the DexBridge hook and a static method, which finishes the framework's onCreate and
 * then initialises the ad SDK and AppsFlyer with the application.
 */
package com.solderel.ryzhg;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

import com.solderel.ad.AdSingleton;
import com.solderel.datastatistics.AppsFlyerSingleton;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

public class DYGameApplication extends Application {
    // Application start-up work, invoked through the SafeDK hook in onCreate
    public static void safedk_DYGameApplication_onCreate(DYGameApplication application) {
        // A static method cannot call super.onCreate directly, so it goes through the private
        // superOnCreate bridge, and this happens before either SDK is initialised.
        application.superOnCreate();

        AdSingleton.getInstance().InitAdSdk(application);
        AppsFlyerSingleton.GetInstance().InitSDK(application);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        Logger.d("SafeDK|SafeDK: App> Lcom/solderel/ryzhg/DYGameApplication;->onCreate()V");
        DexBridge.appClassOnCreateBefore(this);
        safedk_DYGameApplication_onCreate(this);
    }

    private void superOnCreate() {
        super.onCreate();
    }

}
