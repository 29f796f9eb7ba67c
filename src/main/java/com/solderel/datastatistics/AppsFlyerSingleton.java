/*
 * Starts AppsFlyer with the application and logs the game's events to it. Its debug log is on, so
 * each event shows in the log as it is sent.
 */
package com.solderel.datastatistics;

import android.app.Application;

import com.appsflyer.AppsFlyerLib;

public class AppsFlyerSingleton {
    private static final String AF_DEV_KEY = "YOUR_AF_DEV_KEY";
    private static AppsFlyerSingleton _instance = new AppsFlyerSingleton();

    private Application mApplication;

    public static AppsFlyerSingleton GetInstance() {
        return _instance;
    }

    public void InitSDK(Application application) {
        mApplication = application;
        AppsFlyerLib.getInstance().setDebugLog(true);
        AppsFlyerLib.getInstance().init(AF_DEV_KEY, null, application);
        AppsFlyerLib.getInstance().start(application);
    }

    public void LogEvent(String eventName) {
        AppsFlyerLib.getInstance().logEvent(mApplication, eventName, null);
    }
}
