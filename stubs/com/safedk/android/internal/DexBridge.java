/*
 * Stand-in for SafeDK's DexBridge: the hook before the application's onCreate, with no SafeDK
 * monitoring to start here.
 */
package com.safedk.android.internal;

import android.app.Application;

public class DexBridge {
    public static void appClassOnCreateBefore(Application application) {
    }
}
