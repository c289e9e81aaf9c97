/*
 * Presses the reward button three times. Without a stored token nothing is sent. With a token, and
 * CSJ holding the main screen, one CSJ reward ad plays: its complete and close reports carry the
 * record's uuid, and a reward time is stored under 金币. A third press inside the slot's wait sends
 * nothing.
 */
package com.zenvitor.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import buildConfig.R;

import com.alibaba.fastjson.JSONObject;
import com.zenvitor.app.adManager.csjAdManager;
import com.zenvitor.app.adManager.manager;
import com.zenvitor.app.utils.SharedPreferencesHelper;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Map;

public class RewardTest extends AppTestBase {

    @Test
    public void rewardButtonPlaysOneCsjAdWithAStoredTokenAndReportsIt() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View button = main.findViewById(R.id.btn_reward);
        button.performClick();
        // nextReport(1) waits one second; null means nothing was reported.
        assertNull("no token stored", nextReport(1));

        SharedPreferencesHelper.put("token", "user-token");
        // a provider may hold the main screen as its context, as showSplash sets it when none is given
        csjAdManager.getInstance().setContext(main);
        button.performClick();
        // playReports gathers the record and both status reports, in whatever order they arrive.
        Map<String, JSONObject> reports = playReports();
        JSONObject record = reports.get("record");
        assertEquals("视频激励", record.getString("adType"));
        assertEquals("980000002", record.getString("slotId"));
        assertEquals(record.getString("uuid"), reports.get("close").getString("uuid"));
        assertEquals(record.getString("uuid"), reports.get("complete").getString("uuid"));
        assertTrue(manager.getAdTimes(adType.reward).getJSONObject("金币").getLongValue("csj") > 0);

        button.performClick();
        assertNull("within the slot's 5-minute wait", nextReport(1));
    }
}
