/*
 * Stand-in for AppLovin MAX's MaxRewardedAd, with no ad network behind it: loading fills the ad at
 * once, and showing it plays it to the end (displayed, rewarded, hidden). Showing over a finishing
 * activity fails.
 */
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

public class MaxRewardedAd {
    private final MaxAd mAd;
    private final Activity mActivity;
    private MaxRewardedAdListener mListener;
    private boolean mReady;

    private MaxRewardedAd(String adUnitId, Activity activity) {
        mAd = () -> adUnitId;
        mActivity = activity;
    }

    public static MaxRewardedAd getInstance(String adUnitId, Activity activity) {
        return new MaxRewardedAd(adUnitId, activity);
    }

    public void setListener(MaxRewardedAdListener listener) {
        mListener = listener;
    }

    public void loadAd() {
        mReady = true;
        mListener.onAdLoaded(mAd);
    }

    public boolean isReady() {
        return mReady;
    }

    public void showAd() {
        if (mActivity.isFinishing()) {
            mListener.onAdDisplayFailed(mAd, () -> "the activity is finishing");
            return;
        }
        mReady = false;
        mListener.onAdDisplayed(mAd);
        mListener.onUserRewarded(mAd, new MaxReward() { });
        mListener.onAdHidden(mAd);
    }
}
