/*
 * Singleton ad manager with the same contract as the other provider's manager. It keeps a settable
 * context, per-key reward close times and an interstitial close time that gates canShowInterAd.
 * The instance is created lazily through a holder class.
 */
package com.zenvitor.app.adManager;

import android.content.Context;

import com.zenvitor.app.GeneralApplication;
import com.zenvitor.app.adManager.intf.adManagerIntf;

import java.util.HashMap;
import java.util.Map;

public class kuaishouAdManager implements adManagerIntf {
    private Context context;
    private Map<String, Long> lastRewardCloseTime = new HashMap<>();
    /**
     * Set at construction, so canShowInterAd stays false for five minutes after the first
     * getInstance call.
     */
    private long lastInterCloseTime = System.currentTimeMillis();

    @Override
    public long getLastInterCloseTime() {
        return lastInterCloseTime;
    }

    @Override
    public long getLastCloseAdTime(String key) {
        // Keys that were never recorded report 0 instead of unboxing a null value.
        return this.lastRewardCloseTime.containsKey(key)? this.lastRewardCloseTime.get(key) : 0L;
    }

    @Override
    public boolean canShowInterAd() {
        // 5*60*1000 is int arithmetic, which gives 300000 and is widened to long for the strict
        // comparison.
        return System.currentTimeMillis() - this.lastInterCloseTime > 5*60*1000;
    }

    public static kuaishouAdManager getInstance() {
        return adsManagerHolder._instance;
    }

    @Override
    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public Context getContext() {
        return this.context;
    }

    @Override
    public void showSplash() {
        // Only supplies the main activity as a fallback context when none was set.
        if (context == null) {
            context = GeneralApplication.mainActivity;
        }
    }

    @Override
    public void showRewardAd(String adId, String adName) {

    }

    public class u89c6u9891u6fc0u52b1 {

    }

    public class u63d2u5c4fu5e7fu544a {

    }

    static class adsManagerHolder {
        private static kuaishouAdManager _instance = new kuaishouAdManager();
    }

    @Override
    public void showInterAd() {

    }

}
