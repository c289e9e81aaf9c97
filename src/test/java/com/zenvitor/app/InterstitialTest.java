/*
 * Shows that manager.showInterAd plays a CSJ interstitial only once enough time has passed since
 * CSJ's last interstitial closed. A first call right after registration sends nothing. After
 * lastInterCloseTime is moved back 151 s by reflection, a second call plays one.
 */
package com.zenvitor.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.alibaba.fastjson.JSONObject;
import com.zenvitor.app.adManager.csjAdManager;
import com.zenvitor.app.adManager.intf.adManagerIntf;
import com.zenvitor.app.adManager.manager;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;

public class InterstitialTest extends AppTestBase {

    @Test
    public void interstitialShowsOnceTheGapHasPassed() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        adManagerIntf csj = csjAdManager.getInstance();
        // a provider may hold the main screen as its context, as showSplash sets it when none is given
        csj.setContext(main);
        manager.showInterAd();
        // nextReport(1) waits one second; null means nothing was played.
        assertNull("CSJ was registered just now", nextReport(1));

        // as if CSJ's last interstitial had closed 151 s ago
        Field lastInterCloseTime = csjAdManager.class.getDeclaredField("lastInterCloseTime");
        lastInterCloseTime.setAccessible(true);
        lastInterCloseTime.setLong(csj, System.currentTimeMillis() - 151_000);
        manager.showInterAd();
        // playReports needs all three reports of the play, not only the record.
        JSONObject record = playReports().get("record");
        assertNotNull(record);
        assertEquals("插屏", record.getString("adType"));
        assertEquals("980000001", record.getString("slotId"));
        assertFalse("the 5-minute cooldown starts again", csj.canShowInterAd());
    }
}
