/*
 * One ad platform: its SDK start, rewarded ads keyed by adId, and loading and playing them.
 */
package com.solderel.ad.itf;

import android.app.Activity;
import android.content.Context;

public interface IAd {
    void InitAdSdk(Activity activity);

    void InitAdSdk(Context context);

    Activity GetActivity();

    void InitAd(String adId, IAdCallBack adCallBack);

    void LoadAd();

    void LoadAd(String adId);

    void PlayAd();

    void PlayAd(String adId);
}
