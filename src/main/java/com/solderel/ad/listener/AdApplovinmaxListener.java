/*
 * Listens to one AppLovin MAX rewarded ad and reports it under its unit id: loaded, displayed and
 * clicked as states, the reward, and load or display failures as errors. Once the ad is hidden
 * or has failed, it loads the next one.
 */
package com.solderel.ad.listener;

import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.solderel.ad.define.AdDefine;
import com.solderel.ad.define.AdPlatform;
import com.solderel.ad.itf.IAdCallBack;

/**
 * Keeps the MaxRewardedAd it listens to, so that a hidden or failed ad starts the next load on
 * that same object rather than on one looked up by unit id.
 */
public class AdApplovinmaxListener implements MaxRewardedAdListener {

    private static String LOGTAG = "#Android# AdApplovinmaxListener=>";

    /**
     * The ad that gets reloaded after a hide or a failure. It should be the object this listener
     * is set on: in AdTest the reload then comes back through this listener as Loaded.
     */
    private MaxRewardedAd   mRewardedAd;
    private IAdCallBack     mAdCallBack;

    public AdApplovinmaxListener(MaxRewardedAd rewardedAd, IAdCallBack adCallBack) {
        mRewardedAd = rewardedAd;
        mAdCallBack = adCallBack;
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        // Every report uses the MAX unit id as adid, never a game-side ad id, so the game sees,
        // for example, AdDefine.Applovin_Max_Unit_ID.
        mAdCallBack.OnVideoStateCallBack(ad.getAdUnitId(), AdPlatform.APPLOVINMAX, AdDefine.AdState.Loaded);
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
        mAdCallBack.OnVideoStateCallBack(ad.getAdUnitId(), AdPlatform.APPLOVINMAX, AdDefine.AdState.Show);
    }

    @Override
    public void onAdClicked(MaxAd ad) {
        mAdCallBack.OnVideoStateCallBack(ad.getAdUnitId(), AdPlatform.APPLOVINMAX, AdDefine.AdState.Click);
    }

    @Override
    public void onUserRewarded(MaxAd ad, MaxReward reward) {
        // Only the fact of a reward is passed on; the MaxReward amount and label are dropped.
        mAdCallBack.OnRewardCallBack(ad.getAdUnitId(), AdPlatform.APPLOVINMAX);
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        // A hide sends nothing to the callback here. It only starts the next load, whose
        // onAdLoaded then reports Loaded.
        mRewardedAd.loadAd();
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        // The MaxError text goes only to the log. The callback gets the unit id and platform, then
        // the unit is loaded again at once.
        Log.d(LOGTAG, "load failed " + adUnitId + " " + error.getMessage());
        mAdCallBack.OnVideoErrCallBack(adUnitId, AdPlatform.APPLOVINMAX);
        mRewardedAd.loadAd();
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        // Same path as a load failure, but the unit id comes from the MaxAd because there is no
        // separate id argument.
        Log.d(LOGTAG, "display failed " + ad.getAdUnitId() + " " + error.getMessage());
        mAdCallBack.OnVideoErrCallBack(ad.getAdUnitId(), AdPlatform.APPLOVINMAX);
        mRewardedAd.loadAd();
    }
}
