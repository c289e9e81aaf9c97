/*
 * Singleton ad manager for the ylh provider, created lazily by a holder class and found by manager
 * through reflection on getInstance. It reports the close times that the dispatcher compares
 * across providers.
 */
package com.zenvitor.app.adManager;

import android.content.Context;

import com.zenvitor.app.GeneralApplication;
import com.zenvitor.app.adManager.intf.adManagerIntf;

import java.util.HashMap;
import java.util.Map;

public class ylhAdManager implements adManagerIntf {
    private Context context;
    private Map<String, Long> lastRewardCloseTime = new HashMap<>();
    /**
     * Starts at construction time, so the provider counts as just closed until real closes are
     * recorded.
     */
    private long lastInterCloseTime = System.currentTimeMillis();

    @Override
    public long getLastInterCloseTime() {
        return lastInterCloseTime;
    }

    public static ylhAdManager getInstance() {
        return adsManagerHolder._instance;
    }

    @Override
    public long getLastCloseAdTime(String adId) {
        if (lastRewardCloseTime.containsKey(adId)) {
            return lastRewardCloseTime.get(adId);
        }
        // Ids never recorded, including null, report 0, which makes them look the longest closed.
        return 0;
    }

    @Override
    public boolean canShowInterAd() {
        // Uses a 300000 ms floor, separate from the 150000 ms floor that manager applies itself.
        return System.currentTimeMillis() - lastInterCloseTime > 300000;
    }

    @Override
    public void setContext(Context context) {
        this.context = context;
    }
    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public void showSplash() {
        // Falls back to the main activity when no context was set.
        if (context == null) {
            context = GeneralApplication.mainActivity;
        }
    }

    @Override
    public void showInterAd() {

    }

    @Override
    public void showRewardAd(String adId, String adName) {

    }

    public class u63d2u5c4fu5e7fu544a {

    }
    private class u5168u5c4fu89c6u9891u5e7fu544a {

    }
    public class u89c6u9891u6fc0u52b1 {

    }

    static class adsManagerHolder {
        private static ylhAdManager _instance = new ylhAdManager();
    }
}
