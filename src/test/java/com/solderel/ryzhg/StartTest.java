/*
 * Checks the app start. The application is a DYGameApplication, LaunchActivity starts SDKActivity
 * and finishes itself, and an SDKActivity built from that same intent logs its start under the
 * DYGame tag.
 */
package com.solderel.ryzhg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.solderel.ryzhg.com.SDKActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void launchOpensSdkActivityAndFinishes() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof DYGameApplication);
        ActivityController<LaunchActivity> controller = Robolectric.buildActivity(LaunchActivity.class).setup();
        LaunchActivity launch = controller.get();
        Intent next = shadowOf(launch).getNextStartedActivity();
        assertEquals(SDKActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(launch.isFinishing());
        controller.pause().stop().destroy(); // as the host does with a finishing activity

        // Uses the exact intent that LaunchActivity started, as the system would deliver it.
        Robolectric.buildActivity(SDKActivity.class, next).setup();
        assertTrue(ShadowLog.getLogsForTag("DYGame").stream().anyMatch(l -> l.msg.equals("start dy sdk activity")));
    }
}
