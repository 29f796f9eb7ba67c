package com.solderel.ryzhg;

import java.util.List;
import java.util.stream.Collectors;

import org.robolectric.shadows.ShadowLog;

/** Reads what the app sent to the game, as the Unity stand-in logs it. */
public final class UnityLog {
    /** The messages sent to objectAndMethod, such as "SDKProxy.OnLogout", in order. */
    public static List<String> sent(String objectAndMethod) {
        String prefix = objectAndMethod + "(";
        return ShadowLog.getLogsForTag("Unity").stream()
                .filter(l -> l.msg.startsWith(prefix))
                .map(l -> l.msg.substring(prefix.length(), l.msg.length() - 1))
                .collect(Collectors.toList());
    }
}
