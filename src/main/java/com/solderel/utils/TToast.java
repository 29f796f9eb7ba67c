/*
 * Shows toasts through one static Toast that is rebuilt from the application context on each call
 * with a non-null context. A null context reuses the last Toast, and reset drops it.
 */
package com.solderel.utils;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

public final class TToast
{
    private static Toast sToast = null;

    public static void show(Context context, String text)
    {
        show(context, text, Toast.LENGTH_SHORT);
    }

    public static void show(Context context, String text, int duration)
    {
        Toast t = getToast(context);
        if(t != null)
        {
            t.setDuration(duration);
            t.setText(String.valueOf(text));
            t.show();
        }
        else
        {
            // With no context and no earlier toast, the text is only logged.
            Log.i("TToast", "toast msg: " + text);
        }
    }

    private static Toast getToast(Context context)
    {
        if(null == context)
        {
            return sToast;
        }
        return sToast = Toast.makeText(context.getApplicationContext(), "", Toast.LENGTH_SHORT);
    }

    public static void reset()
    {
        sToast = null;
    }
}
