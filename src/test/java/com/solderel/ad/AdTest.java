/*
 * Robolectric tests of the rewarded-ad code. A recording callback turns every report into a string
 * such as "Show 1 PANGLE", and each test compares the whole ordered list. The Pangle tests drive
 * AdPangle by ad id and priority. The listener tests call listener methods directly to reach their
 * error branches. The last test feeds a priority JSON to AdSingleton and reads its private
 * per-platform map by reflection.
 */
package com.solderel.ad;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.applovin.mediation.ads.MaxRewardedAd;
import com.solderel.ad.define.AdDefine;
import com.solderel.ad.define.AdPlatform;
import com.solderel.ad.itf.IAdCallBack;
import com.solderel.ad.listener.AdApplovinmaxListener;
import com.solderel.ad.listener.PangleAdListener;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Pangle by priority, the priority table, and the ad listeners' error branches. */
@RunWith(RobolectricTestRunner.class)
public class AdTest {
    /**
     * Ordered log of callbacks. Because every assert compares the full list, any extra or missing
     * callback fails the test.
     */
    private final List<String> events = new ArrayList<>();
    private final IAdCallBack callBack = new IAdCallBack() {
        @Override
        public void OnRewardCallBack(String adid, AdPlatform platform) {
            events.add("reward " + adid + " " + platform);
        }

        @Override
        public void OnVideoErrCallBack(String adid, AdPlatform platform) {
            events.add("error " + adid + " " + platform);
        }

        @Override
        public void OnVideoStateCallBack(String adid, AdPlatform platform, AdDefine.AdState state) {
            // The state comes first through the enum's name, for example "Close 1 PANGLE".
            events.add(state + " " + adid + " " + platform);
        }
    };
    private Activity activity;
    private AdPangle pangle;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        pangle = new AdPangle();
        // Both InitAdSdk overloads run, the application first and then the activity, before any ad
        // call.
        pangle.InitAdSdk(RuntimeEnvironment.getApplication());
        pangle.InitAdSdk(activity);
    }

    @Test
    public void pangleLoadsAllAndPlaysTheHighestPriority() {
        // Ad "2" is given unitA and ad "1" unitB. CalcHighestPri runs after both entries and
        // before the ads are set up.
        pangle.InitAdPriority("2", "unitA");
        pangle.InitAdPriority("1", "unitB");
        pangle.CalcHighestPri();
        pangle.InitAd("1", callBack);
        pangle.InitAd("2", callBack);
        pangle.LoadAd();

        // PlayAd with no id plays ad "1", the lowest key, even though "2" was registered first.
        pangle.PlayAd();
        assertEquals(List.of("Show 1 PANGLE", "reward 1 PANGLE", "Close 1 PANGLE"), events);

        // The closed video is gone: playing again reloads it and tells the caller to move on.
        events.clear();
        // Playing the closed ad gives only an error, with no Show.
        pangle.PlayAd("1");
        assertEquals(List.of("error 1 PANGLE"), events);
        events.clear();
        pangle.PlayAd("1");
        assertEquals(List.of("Show 1 PANGLE", "reward 1 PANGLE", "Close 1 PANGLE"), events);
    }

    @Test
    public void pangleLoadErrorIsReportedAndLetsTheNextLoadTry() {
        // An empty unit id makes the load fail. Both loads report an error because onError clears
        // isLoading, so a failed load does not block the next one.
        pangle.InitAdPriority("3", "");
        pangle.InitAd("3", callBack);
        pangle.LoadAd("3");
        pangle.LoadAd("3");
        assertEquals(List.of("error 3 PANGLE", "error 3 PANGLE"), events);
    }

    @Test
    public void pangleVideoErrorGoesToTheActiveAd() {
        // AdvertisementPangle is an inner class and needs an AdPangle to create it. No rewardAd is
        // set, because onVideoError uses only adId and adCallBack.
        AdPangle.AdvertisementPangle ad = pangle.new AdvertisementPangle();
        ad.adId = "5";
        ad.adCallBack = callBack;
        PangleAdListener listener = new PangleAdListener();
        listener.SetActiveAd(ad);
        listener.onVideoError();
        assertEquals(List.of("error 5 PANGLE"), events);
    }

    @Test
    public void maxLoadFailureIsReportedAndTheNextAdLoaded() {
        MaxRewardedAd rewardedAd = MaxRewardedAd.getInstance("unit", activity);
        AdApplovinmaxListener listener = new AdApplovinmaxListener(rewardedAd, callBack);
        // The listener is set on the same rewardedAd it reloads, so the reload inside
        // onAdLoadFailed reports Loaded back through this callback.
        rewardedAd.setListener(listener);
        // The MaxError is passed as a lambda that supplies its message.
        listener.onAdLoadFailed("unit", () -> "no fill");
        assertEquals(List.of("error unit APPLOVINMAX", "Loaded unit APPLOVINMAX"), events);
    }

    @Test
    public void priorityConfigGivesPangleItsEntriesAndTheSingletonRoutesToIt() throws Exception {
        // Platform 0 is PANGLE's ordinal. Platform 99 matches no platform, and its entry is
        // expected to appear nowhere in Pangle's map.
        AdSingleton.getInstance().InitAdPriorityConfig("{"
                + "\"2\":{\"platform\":0,\"adCode\":\"unitA\"},"
                + "\"1\":{\"platform\":0,\"adCode\":\"unitB\"},"
                + "\"7\":{\"platform\":99,\"adCode\":\"unitX\"}}");

        // mPlatAd is private and keyed by AdPlatform, so the Pangle instance the singleton routes
        // to is read by reflection.
        Field platAd = AdSingleton.class.getDeclaredField("mPlatAd");
        platAd.setAccessible(true);
        AbstractAd singletonPangle = (AbstractAd) ((Map<?, ?>) platAd.get(AdSingleton.getInstance())).get(AdPlatform.PANGLE);
        assertEquals(Map.of("1", "unitB", "2", "unitA"), singletonPangle.mMapPriorityAdUnitId);
        // "1" is the highest priority although the JSON lists "2" first.
        assertEquals("1", singletonPangle.mHighestPri);

        AdSingleton.getInstance().InitAdSdk(activity); // as SDKActivity does
        singletonPangle.InitAd("1", callBack);
        AdSingleton.getInstance().LoadAd(AdPlatform.PANGLE, "1");
        AdSingleton.getInstance().PlayAd(AdPlatform.PANGLE, "1");
        assertEquals(List.of("Show 1 PANGLE", "reward 1 PANGLE", "Close 1 PANGLE"), events);
    }
}
