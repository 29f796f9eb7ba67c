/*
 * Listens to the Pangle rewarded video requests and videos of one ad unit for the ad that is
 * active on it: a loaded video is kept on the unit, and the video's show, click, reward, close
 * and error events go to the active ad's callback. Closing drops the shown video, so the next
 * LoadAd fetches a new one.
 */
package com.solderel.ad.listener;

import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.solderel.ad.AdPangle;
import com.solderel.ad.define.AdDefine;
import com.solderel.ad.define.AdPlatform;

public class PangleAdListener implements TTAdNative.RewardVideoAdListener, TTRewardVideoAd.RewardAdInteractionListener {

    private static String LOGTAG = "#Android# PangleAdListener=>";

    private AdPangle.AdvertisementPangle mActiveAd;

    public void SetActiveAd(AdPangle.AdvertisementPangle ad) {
        mActiveAd = ad;
    }

    @Override
    public void onError(int code, String message) {
        Log.d(LOGTAG, "load error " + mActiveAd.adUnitId + " " + code + " " + message);
        mActiveAd.rewardAd.isLoading = false;
        mActiveAd.adCallBack.OnVideoErrCallBack(mActiveAd.adId, AdPlatform.PANGLE);
    }

    @Override
    public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
        mActiveAd.rewardAd.rewardVideo = ad;
        mActiveAd.rewardAd.isLoading = false;
        ad.setRewardAdInteractionListener(this);
    }

    @Override
    public void onAdShow() {
        mActiveAd.adCallBack.OnVideoStateCallBack(mActiveAd.adId, AdPlatform.PANGLE, AdDefine.AdState.Show);
    }

    @Override
    public void onAdVideoBarClick() {
        mActiveAd.adCallBack.OnVideoStateCallBack(mActiveAd.adId, AdPlatform.PANGLE, AdDefine.AdState.Click);
    }

    @Override
    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
        if (rewardVerify) {
            mActiveAd.adCallBack.OnRewardCallBack(mActiveAd.adId, AdPlatform.PANGLE);
        }
    }

    @Override
    public void onAdClose() {
        mActiveAd.rewardAd.rewardVideo = null;
        mActiveAd.adCallBack.OnVideoStateCallBack(mActiveAd.adId, AdPlatform.PANGLE, AdDefine.AdState.Close);
    }

    @Override
    public void onVideoError() {
        mActiveAd.adCallBack.OnVideoErrCallBack(mActiveAd.adId, AdPlatform.PANGLE);
    }
}
