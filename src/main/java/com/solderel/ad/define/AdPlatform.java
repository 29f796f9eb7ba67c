/*
 * Ad platforms; the ordinal is the "platform" index of the priority JSON and the "plat" sent to
 * the game.
 */
package com.solderel.ad.define;

public enum AdPlatform {
    PANGLE,
    ADMOB,
    APPLOVINMAX
}
