/*
 * Stand-in for Unity's UnityPlayer: with no game to receive it, UnitySendMessage logs the object,
 * the method and the message under the tag "Unity", so the game's side can be read in the log.
 */
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer {
    public static void UnitySendMessage(String gameObject, String method, String message) {
        Log.i("Unity", gameObject + "." + method + "(" + message + ")");
    }
}
