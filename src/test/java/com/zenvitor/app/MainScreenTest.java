/*
 * Follows the start path: building MainActivity registers it, sets GeneralApplication.sApi and
 * registers CSJ with the application context, and CSJ's start then asks for
 * MediationSplashActivity. Built from that intent, the splash holds one ad view and finishes on a
 * click. Rebuilt with an empty splash slot id, it holds no view and finishes at once.
 */
package com.zenvitor.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.FrameLayout;

import buildConfig.R;

import com.zenvitor.app.adManager.csjAdManager;
import com.zenvitor.app.config.csj.MediationSplashActivity;
import com.zenvitor.app.utils.Constants;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class MainScreenTest extends AppTestBase {

    @Test
    public void mainScreenRegistersCsjAndItsSplashClosesOnClick() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertSame(main, GeneralApplication.getMainActivity());
        assertNotNull(GeneralApplication.sApi);
        assertSame(RuntimeEnvironment.getApplication(), csjAdManager.getInstance().getContext());

        // Robolectric only records the start request, so the test builds the splash from the
        // recorded intent.
        Intent splashIntent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MediationSplashActivity.class.getName(), splashIntent.getComponent().getClassName());
        MediationSplashActivity splash = Robolectric.buildActivity(MediationSplashActivity.class, splashIntent)
                .setup().get();
        FrameLayout content = splash.findViewById(R.id.fl_content);
        assertEquals(1, content.getChildCount());
        assertFalse(splash.isFinishing());
        content.getChildAt(0).performClick();
        assertTrue(splash.isFinishing());

        // A splash slot the SDK can't load closes the empty splash screen.
        Constants.getConfig("ads").put("开屏广告ID", "");
        // The config object was changed in place, so the splash built here reads the empty id.
        MediationSplashActivity failed = Robolectric.buildActivity(MediationSplashActivity.class, splashIntent)
                .setup().get();
        assertEquals(0, ((FrameLayout) failed.findViewById(R.id.fl_content)).getChildCount());
        assertTrue(failed.isFinishing());
    }
}
