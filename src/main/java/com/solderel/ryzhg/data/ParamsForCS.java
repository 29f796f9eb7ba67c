/*
 * Values that Java hands to the game in one JSON through GameActivity.getJavaParams.
 */
package com.solderel.ryzhg.data;

public class ParamsForCS {
    public static String ad_cfg = "";
    public static String sdk_ret = "";
    public static String dev_info = "";
}
