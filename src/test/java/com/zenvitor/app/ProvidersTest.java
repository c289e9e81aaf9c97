/*
 * Clears every app id from the shared config, runs all four holders' init, and checks that none of
 * them registered. After putting the ids back, it re-runs Baidu and YLH init, starts Kuaishou
 * through getLoadManager, and checks that those three now hold the application. CSJ is not started
 * again, so only its failure is checked.
 */
package com.zenvitor.app;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.zenvitor.app.adManager.baiduAdManager;
import com.zenvitor.app.adManager.csjAdManager;
import com.zenvitor.app.adManager.kuaishouAdManager;
import com.zenvitor.app.adManager.ylhAdManager;
import com.zenvitor.app.config.baiduAdManagerHolder;
import com.zenvitor.app.config.csjAdManagerHolder;
import com.zenvitor.app.config.kuaishouAdManagerHolder;
import com.zenvitor.app.config.ylhAdManagerHolder;
import com.zenvitor.app.utils.Constants;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** manager.initAdManager hands each registered provider its context, so a set context means registered. */
public class ProvidersTest extends AppTestBase {

    @Test
    public void eachProviderIsRegisteredOnlyOnceItsSdkStarts() {
        Application app = RuntimeEnvironment.getApplication();
        JSONObject appIds = Constants.getConfig("ads").getJSONObject("appId");
        // The clone keeps the ids, since clear empties the very object the holders read.
        JSONObject given = (JSONObject) appIds.clone();
        JSONObject baidu = Constants.getConfig("广告配置").getJSONObject("广告提供商").getJSONObject("baidu");
        String baiduAppId = baidu.getString("appId");

        appIds.clear();
        // Baidu's appId sits in the 广告配置 config, so it is removed on its own.
        baidu.remove("appId");
        csjAdManagerHolder.init(app);
        baiduAdManagerHolder.init(app);
        kuaishouAdManagerHolder.init(app);
        ylhAdManagerHolder.init(app);
        // Runs main-looper tasks due within 3 s, so any callbacks posted there have run before the
        // checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(csjAdManager.getInstance().getContext());
        assertNull(baiduAdManager.getInstance().getContext());
        assertNull(kuaishouAdManager.getInstance().getContext());
        assertNull(ylhAdManager.getInstance().getContext());

        appIds.putAll(given);
        baidu.put("appId", baiduAppId);
        baiduAdManagerHolder.init(app);
        // Kuaishou's init failed above, so asking for its load manager runs init again.
        assertNotNull(kuaishouAdManagerHolder.getLoadManager());
        ylhAdManagerHolder.init(app);
        // Still null right after init, so Baidu is registered from a main-looper task.
        assertNull(baiduAdManager.getInstance().getContext());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertSame(app, baiduAdManager.getInstance().getContext());
        assertSame(app, kuaishouAdManager.getInstance().getContext());
        assertSame(app, ylhAdManager.getInstance().getContext());
        assertNotNull(kuaishouAdManagerHolder.createKSSceneBuilder(1L));
    }
}
