/*
 * What an ad platform tells the game about a rewarded ad: the reward, an error, or a new state.
 */
package com.solderel.ad.itf;

import com.solderel.ad.define.AdDefine;
import com.solderel.ad.define.AdPlatform;

public interface IAdCallBack {
    void OnRewardCallBack(String adid, AdPlatform platform);

    void OnVideoErrCallBack(String adid, AdPlatform platform);

    void OnVideoStateCallBack(String adid, AdPlatform platform, AdDefine.AdState state);
}
