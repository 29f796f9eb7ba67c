/*
 * Wraps a single AppLovin MAX rewarded ad. InitAdSdk(Activity) must run first to set the activity
 * and start the SDK. InitAd then creates the ad, attaches its listener and loads it once, and
 * LoadAd and PlayAd act on that one instance whatever adId they are given.
 */
package com.solderel.ad;

import android.app.Activity;
import android.content.Context;

import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.solderel.ad.define.AdDefine;
import com.solderel.ad.itf.IAdCallBack;
import com.solderel.ad.listener.AdApplovinmaxListener;

public class AdApplovinmax extends AbstractAd {

    private MaxRewardedAd           rewardedAd;

    @Override
    public void InitAdSdk(Activity activity) {
        mActivity = activity;
        AppLovinSdk.getInstance(mActivity).setMediationProvider("max");
        AppLovinSdk.initializeSdk(mActivity, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration) {

            }
        });
    }

    @Override
    public void InitAdSdk(Context context) {

    }

    @Override
    public void InitAd(String adId, IAdCallBack adCallBack) {
        createRewardedAd(adCallBack);
    }

    @Override
    public void LoadAd() {
        if (rewardedAd != null) {
            rewardedAd.loadAd();
        }
    }

    @Override
    public void LoadAd(String adId) {
        LoadAd();
    }

    //激励广告加载完成后使用下列代码播放激励广告：
    @Override
    public void PlayAd(String adId) {
        // If the ad is not loaded yet, the call does nothing and no callback is made here.
        if (rewardedAd != null && rewardedAd.isReady()) {
            rewardedAd.showAd();
        }
    }

    void createRewardedAd(IAdCallBack adCallBack) {
        // Later InitAd calls return here, so the first adCallBack stays attached and the ad is not
        // reloaded.
        if (rewardedAd != null) return;

        //创建激励广告:在使用激励广告前先创建激励广告。
        rewardedAd = MaxRewardedAd.getInstance(AdDefine.Applovin_Max_Unit_ID, mActivity);

        //为激励广告设置监听器，通过它来接收激励广告生命周期中的回调信息，设置后立即加载广告。
        rewardedAd.setListener(new AdApplovinmaxListener(rewardedAd, adCallBack));

        rewardedAd.loadAd();
    }

}
