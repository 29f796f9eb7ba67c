/*
 * Writes the app's log lines through android.util.Log under one tag.
 */
package com.solderel.ryzhg.util;

public class LogTools {
    private static final String TAG = "DYGame";

    public static void Log(String msg) {
        android.util.Log.d(TAG, msg);
    }

    public static void Error(String msg) {
        android.util.Log.e(TAG, msg);
    }
}
