/*
 * Empty template platform whose every override does nothing, so only the inherited config,
 * priority and PlayAd() behaviour applies.
 */
package com.solderel.ad;

import android.app.Activity;
import android.content.Context;

import com.solderel.ad.itf.IAdCallBack;

public class AdXXX extends AbstractAd {

    @Override
    public void InitAdSdk(Activity activity) {

    }

    @Override
    public void InitAdSdk(Context context) {

    }

    @Override
    public void InitAd(String adId, IAdCallBack adCallBack) {

    }

    @Override
    public void LoadAd() {

    }

    @Override
    public void LoadAd(String adId) {

    }

    @Override
    public void PlayAd(String adId) {

    }

}
