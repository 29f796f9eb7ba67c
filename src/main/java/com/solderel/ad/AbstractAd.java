/*
 * Shared base for ad platforms: it keeps the activity given to InitAdSdk and an adId-to-adUnitId
 * map filled by InitAdPriority. CalcHighestPri picks the smallest numeric key from that map, and
 * PlayAd() passes that key to the subclass's PlayAd(String).
 */
package com.solderel.ad;

import android.app.Activity;
import android.util.Log;

import com.solderel.ad.itf.IAd;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractAd implements IAd {

    protected HashMap<String, String> mMapPriorityAdUnitId = new HashMap<>();
    protected String mHighestPri = null;
    protected Activity mActivity;

    public void InitAdConfig(String configKey, String configValue) {

    }

    @Override
    public void InitAdSdk(Activity activity) {
        mActivity = activity;
    }

    @Override
    public Activity GetActivity() { return mActivity; }

    @Override
    public void PlayAd() {
        Log.d("#Android#==>>PlayAd", "开始播放广告, 从最高优先级 " + mHighestPri);
        PlayAd(mHighestPri);
    }

    public void InitAdPriority(String adId, String adUnitId) {
        mMapPriorityAdUnitId.put(adId, adUnitId);
    }

    /**
     * Keys must parse as integers or parseInt throws. An empty map leaves mHighestPri as "999";
     * keys "3" and "1" give "1".
     */
    public void CalcHighestPri() {
        int high = 999;
        //遍历优先级map
        for (Map.Entry<String, String> next : mMapPriorityAdUnitId.entrySet()) {
            int nextSeq = Integer.parseInt(next.getKey());
            if (nextSeq <= high) {
                high = nextSeq;
            }
        }
        mHighestPri = String.valueOf(high);
    }
}
