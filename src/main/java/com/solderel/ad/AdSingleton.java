/*
 * Process-wide facade that owns one ad object per platform in mPlatAd and routes calls to it.
 * InitAdSdk(Context) registers Pangle, and InitAdSdk(Activity) registers or re-initialises
 * AppLovin MAX and hands the activity to Pangle, which shows its ads over it. The argument-less
 * LoadAd and PlayAd, and InitRewardVideoAd, always go to AppLovin MAX, while the overloads taking a
 * platform go to that platform's object. InitAdPriorityConfig parses a JSON priority table and
 * hands each Pangle or AdMob entry to that platform.
 */
package com.solderel.ad;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.util.Pair;

import com.solderel.ad.define.AdPlatform;
import com.solderel.ad.itf.IAd;
import com.solderel.ad.itf.IAdCallBack;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class AdSingleton {
    private static AdSingleton _instance = new AdSingleton();
    private static String LOGTAG = "#Android# AdSingleton=>";
    private static String test_adUnitId = "ca-app-pub-0000000000000000/0000000000";

    private HashMap<AdPlatform, IAd> mPlatAd = new HashMap<>();     //广告平台对应管理类
    private HashMap<String, Pair<AdPlatform, String>> mPriorityMap = new HashMap<>();

    private static int mTotalCnt = 0;

    private AdSingleton() {
    }

    public static AdSingleton getInstance() {
        return _instance;
    }

    public void InitAdSdk(Context context) {
        IAd pangle = new AdPangle();
        pangle.InitAdSdk(context);
        mPlatAd.put(AdPlatform.PANGLE, pangle);
    }

    public void InitAdSdk(Activity activity) {
        // A second call reuses the existing object and only reruns its InitAdSdk.
        IAd ad = mPlatAd.get(AdPlatform.APPLOVINMAX);
        if (ad == null) {
            IAd admax = new AdApplovinmax();
            admax.InitAdSdk(activity);
            mPlatAd.put(AdPlatform.APPLOVINMAX, admax);
        } else {
            ad.InitAdSdk(activity); //admax
        }
        IAd pangle = mPlatAd.get(AdPlatform.PANGLE);
        if (pangle != null) {
            pangle.InitAdSdk(activity);
        }
    }

    public void LoadAd() {
        // Requires InitAdSdk(Activity) to have registered AppLovin MAX; otherwise get returns null
        // and the call throws NullPointerException.
        mPlatAd.get(AdPlatform.APPLOVINMAX).LoadAd(); //admax
    }

    public void PlayAd() {
        mPlatAd.get(AdPlatform.APPLOVINMAX).PlayAd(); //admax
    }

    public void InitAdConfig(String json) {

    }

    public void InitRewardVideoAd(String adId, IAdCallBack adCallBack) {
        mPlatAd.get(AdPlatform.APPLOVINMAX).InitAd(adId, adCallBack); //admax
    }

    /**
     * Expects an object whose keys are priority strings and whose values hold an int platform
     * index into AdPlatform.values() and an adCode string. Pangle must already be registered,
     * since its entry is used without a null check.
     */
    public void InitAdPriorityConfig(String json) {
        //json to map
        mTotalCnt = 0;
        AbstractAd                      pangle = (AbstractAd) mPlatAd.get(AdPlatform.PANGLE);
        AbstractAd                      admob = (AbstractAd) mPlatAd.get(AdPlatform.ADMOB);
        try {
            JSONObject jsonObject  = new JSONObject(json);
            Iterator<String> keys    = jsonObject.keys();
            while (keys.hasNext()) {
                String prio = keys.next();
                JSONObject value = jsonObject.getJSONObject(prio);
                //platform of this ad  当前优先级广告对应平台集合
                int platform = value.getInt("platform");
                // Indexes past the end of AdPlatform are skipped and not counted.
                if (platform >= AdPlatform.values().length) continue;

                AdPlatform adPlatform = AdPlatform.values()[platform];
                //广告id
                String adCode = value.getString("adCode"); //关注的广告单元
                Pair<AdPlatform, String> pair = mPriorityMap.get(prio);
                // mPriorityMap is never cleared, so a priority seen in an earlier call keeps its
                // first platform and adCode and is not counted again.
                if (pair != null) {  continue; }

                pair = new Pair<>(adPlatform, adCode);
                mPriorityMap.put(prio, pair);
                // Entries for other platforms are kept in mPriorityMap and counted, but no
                // platform object receives them.
                if (adPlatform == AdPlatform.PANGLE) {
                    pangle.InitAdPriority(prio, pair.second);
                } else if (adPlatform == AdPlatform.ADMOB) {
                    if (admob != null) {
                        admob.InitAdPriority(prio, pair.second);
                    }
                }
                mTotalCnt++;
            }
            pangle.CalcHighestPri();
            if (admob != null) {
                admob.CalcHighestPri();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    public void LoadAd(AdPlatform platform, String adId) {
        mPlatAd.get(platform).LoadAd(adId);
    }

    public void PlayAd(AdPlatform platform, String adId) {
        mPlatAd.get(platform).PlayAd(adId);
    }

    private void _playAd(String adId, AdPlatform platform, IAdCallBack cb) {
        IAd ad = mPlatAd.get(platform);
        if (ad != null) {
            ad.PlayAd(adId);
        } else {
            Log.d(LOGTAG, "there has no ad platform for playing reward ad!");
            cb.OnVideoErrCallBack(adId, platform);
        }
    }
}
