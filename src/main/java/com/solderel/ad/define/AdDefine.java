/*
 * Ad ids of the platforms and the states a rewarded ad reports to the game.
 */
package com.solderel.ad.define;

public class AdDefine {
    public static final String Pangle_APP_ID = "YOUR_PANGLE_APP_ID";
    public static final String Applovin_Max_Unit_ID = "YOUR_MAX_UNIT_ID";

    public enum AdState {
        Loaded,
        Show,
        Click,
        Close,
        Error
    }
}
