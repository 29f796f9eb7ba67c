/*
 * Drives Pangle rewarded video ads keyed by priority adId. Each adId maps through the inherited
 * priority map to an ad unit id. InitAd builds one AdvertisementPangle per adId and one shared
 * RewardPangleAd per unit, so several adIds can share a loader, slot and listener. LoadAd requests
 * a video for a unit unless one is already held or a request is in flight. PlayAd shows the video
 * or, if none is ready, requests again and reports an error through the ad's callback. The
 * expected order is InitAdSdk(Context), InitAdPriority, InitAd, then LoadAd and PlayAd.
 */
package com.solderel.ad;

import android.content.Context;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.solderel.ad.define.AdDefine;
import com.solderel.ad.define.AdPlatform;
import com.solderel.ad.itf.IAdCallBack;
import com.solderel.ad.listener.PangleAdListener;

import java.util.HashMap;
import java.util.Map;

public class AdPangle extends AbstractAd {

    private static String LOGTAG = "#Android# AdPangle=>";

    /**
     * This flag is per instance; getAdMgr throws until doInit has run, so InitAd fails if
     * InitAdSdk(Context) was skipped.
     */
    private boolean                             mInit = false;
    private HashMap<String, AdvertisementPangle> mMapAd = new HashMap<>();      //广告id对应广告内容
    private HashMap<String, RewardPangleAd>      mMapRewardAd = new HashMap<>(); //广告单元id map

    public class AdvertisementPangle {
        public String adId;
        public String adUnitId; //每个广告的唯一标识
        public RewardPangleAd rewardAd;
        public IAdCallBack adCallBack;

        /**
         * The video lives on the shared unit, so adIds that share an adUnitId see the same loaded
         * video.
         */
        public TTRewardVideoAd GetRewardVideo() {
            if (rewardAd != null)
                return rewardAd.rewardVideo;
            return null;
        }
    }

    public class RewardPangleAd { //可用一个广告单元来播放不同的广告
        public String   adUnitId;
        public AdSlot   adSlot;
        public TTAdNative adNative;
        public PangleAdListener listener;
        public TTRewardVideoAd  rewardVideo;
        /**
         * Set true when a request starts, so a second LoadAd for the same unit returns early.
         */
        public boolean  isLoading;
    }

    private TTAdConfig buildConfig() { //参数根据实际情况确定
        return new TTAdConfig.Builder()
                .appId(AdDefine.Pangle_APP_ID)
                .useTextureView(true) //使用TextureView控件播放视频
                .setGDPR(1)
                .debug(true)
                .supportMultiProcess(false)//是否支持多进程，true支持
                .coppa(0)//是否是儿童
                .build();
    }

    /**
     * Repeated calls on the same instance skip TTAdSdk.init.
     */
    private void doInit(Context context) {
        if (!mInit) {
            //初始化sdk
            TTAdSdk.init(context, buildConfig());
            mInit = true;
        }
    }

    private TTAdManager getAdMgr() {
        if (!mInit) {
            throw new RuntimeException("TTAdSdk is not init, please check.");
        }
        return TTAdSdk.getAdManager();
    }

    @Override
    public void InitAdSdk(Context context) {
        Log.d(LOGTAG, "AdPangle InitAdSdk Context");
        doInit(context);
    }

    @Override
    public void InitAd(String adId, IAdCallBack adCallBack) {
        // An adId never passed to InitAdPriority is ignored, so the priority config must be
        // applied first.
        String adUnitId = mMapPriorityAdUnitId.get(adId);
        if (adUnitId == null) {
            return;
        }

        AdvertisementPangle advertisement = mMapAd.get(adId); //查找广告内容
        // A repeated InitAd keeps the existing entry and its original callback; only rewardAd is
        // reassigned below.
        if (advertisement == null) {
            advertisement = new AdvertisementPangle();
            advertisement.adId      = adId;
            advertisement.adUnitId  = adUnitId;
            advertisement.adCallBack = adCallBack;
            mMapAd.put(adId, advertisement);
        }

        //查找广告单元
        RewardPangleAd rewardPangle = mMapRewardAd.get(adUnitId);
        if (rewardPangle == null) {
            rewardPangle = new RewardPangleAd();
            rewardPangle.adUnitId   = adUnitId;
            // getAdMgr throws a RuntimeException if the SDK was not initialised on this instance.
            rewardPangle.adNative   = getAdMgr().createAdNative(mActivity);
            rewardPangle.adSlot     = new AdSlot.Builder()
                    .setCodeId(adUnitId)                      //广告位ID
                    .setAdCount(2)                                         //请求广告数量
                    .setImageAcceptedSize(1080, 1920)                      //根据广告平台选择的尺寸，传相应广告的素材宽高
                    .setUserID("userXXX")
                    .setMediaExtra("media_extra")                          //设置用户透传信息
                    .setOrientation(2)
                    .build();

            rewardPangle.listener   = new PangleAdListener();
            mMapRewardAd.put(adUnitId, rewardPangle);
        } else {
            Log.d(LOGTAG, "ad has inited, no need init again! " + "adid = " + adId + ", adUnitId = " + adUnitId);
        }

        advertisement.rewardAd  = rewardPangle;
    }

    @Override
    public void LoadAd() {
        // Requests every configured adId; adIds on the same unit become one request, because the
        // later ones find isLoading set or a video already held.
        for (Map.Entry<String, String> next : mMapPriorityAdUnitId.entrySet()) {
            LoadAd(next.getKey());
        }
    }

    @Override
    public void LoadAd(String adId) {
        //查找
        String adUnitId = mMapPriorityAdUnitId.get(adId);
        if (adUnitId == null) { return; }
        AdvertisementPangle advertisement = mMapAd.get(adId); //查找广告内容
        if (advertisement == null || advertisement.rewardAd == null
                || advertisement.rewardAd.adNative == null) {
            Log.d(LOGTAG, "advtisement adUnitId = " + adUnitId + " init failed!");
            return;
        }
        TTRewardVideoAd rewardVideoAd = advertisement.GetRewardVideo();

        if (rewardVideoAd != null) {
            Log.d(LOGTAG, "advtisement adUnitId = " + adUnitId + " has already loaded, no need load again!");
            return;
        }

        if (advertisement.rewardAd.isLoading == true) {
            Log.d(LOGTAG, "pangle ad 正在加载中, 请稍后 + " + adUnitId);
            return;
        }

        Log.d(LOGTAG, "Pangle Load Ad "
                + "adid = " + adId + ", adUnitId = " + adUnitId);
        Log.d(LOGTAG, "开始加载广告 " + "adid = " + adId);
        advertisement.rewardAd.isLoading = true;
        // The shared listener is told which adId owns this request, since one listener serves all
        // adIds on the unit.
        advertisement.rewardAd.listener.SetActiveAd(advertisement);
        advertisement.rewardAd.adNative.loadRewardVideoAd(advertisement.rewardAd.adSlot, advertisement.rewardAd.listener);
    }

    @Override
    public void PlayAd(String adId) {
        // mActivity is set by the inherited InitAdSdk(Activity), which AdSingleton calls with the
        // game's activity; without it nothing is shown and no callback fires.
        if (mActivity == null) {
            Log.d(LOGTAG, "PlayAd mActivity is null");
            return;
        }

        String adUnitId = mMapPriorityAdUnitId.get(adId);
        if (adUnitId == null) {
            Log.d(LOGTAG, "PlayAd adUnitId is null");
            return;
        }

        AdvertisementPangle ad = mMapAd.get(adId);
        // Example: adId "2" initialised but not loaded triggers LoadAd("2") and then
        // OnVideoErrCallBack("2", PANGLE), so the caller can move to the next priority.
        if (ad == null || ad.GetRewardVideo() == null) {
            if (ad == null) {
                Log.d(LOGTAG, "AdvertisementPangle ad is null");
            } else {
                Log.d(LOGTAG, "AdvertisementPangle ad is not loaded yet");

                //未加载成功时重新拉取广告，并通知播放下一个广告
                Log.d(LOGTAG, "Play ad failed, Try to load ad again! ");
                LoadAd(ad.adId);
                Log.d(LOGTAG, "Play next ad!");
                ad.adCallBack.OnVideoErrCallBack(ad.adId, AdPlatform.PANGLE);
            }

            return;
        } else { //成功去播放广告
            // Re-pointing the listener matters when another adId on the same unit made the load
            // request.
            ad.rewardAd.listener.SetActiveAd(ad);
            ad.GetRewardVideo().showRewardVideoAd(mActivity);
        }
    }

}
