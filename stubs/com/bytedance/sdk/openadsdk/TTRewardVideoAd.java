/*
 * Stand-in for Pangle's TTRewardVideoAd: showing plays the video to the end (shown, rewarded,
 * closed).
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

/**
 * Showing fires show, a fixed reward and close at once and ignores the activity, unlike Pangle's,
 * which plays a video.
 */
public class TTRewardVideoAd {
    private RewardAdInteractionListener mListener;

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName);
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        mListener = listener;
    }

    public void showRewardVideoAd(Activity activity) {
        mListener.onAdShow();
        mListener.onRewardVerify(true, 1, "reward");
        mListener.onAdClose();
    }
}
