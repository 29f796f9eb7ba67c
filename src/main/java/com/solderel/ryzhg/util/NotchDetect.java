/*
 * Tells whether the screen has a notch: the activity's window reports a display cutout, which
 * Android 9 (API 28) and later can do.
 */
package com.solderel.ryzhg.util;

import android.app.Activity;
import android.os.Build;
import android.view.WindowInsets;

public class NotchDetect {
    public static boolean hasNotchInScreen(Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return false;
        }
        WindowInsets insets = activity.getWindow().getDecorView().getRootWindowInsets();
        return insets != null && insets.getDisplayCutout() != null;
    }
}
