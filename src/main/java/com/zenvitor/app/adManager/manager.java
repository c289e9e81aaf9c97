/*
 * Keeps one ad manager per provider and, for interstitial and reward ads, picks the provider whose
 * last close lies furthest in the past. The SDK init holders register providers through
 * initAdManager after their SDK reports success, so the show methods only see providers registered
 * by then. updateAdLastTime persists close times as JSON under each ad type's name.
 */
package com.zenvitor.app.adManager;

import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zenvitor.app.adManager.intf.adManagerIntf;
import com.zenvitor.app.adProvider;
import com.zenvitor.app.adType;
import com.zenvitor.app.utils.SharedPreferencesHelper;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class manager {
    private static Map<adProvider, adManagerIntf> adManagers = new HashMap<>();
    private static InterLoopThread interThread = new InterLoopThread();

    static {
        interThread.start();
    }

    public static JSONObject getAdTimes(adType adType) {
        return (JSONObject)SharedPreferencesHelper.getSharedPreference(adType.name(), JSON.parseObject("{}"));
    }
    /**
     * Reward times are nested by ad id and then provider, e.g. type reward, id r1, provider ylh
     * stores {"r1":{"ylh":now}}; other types store the provider name directly, as {"ylh":now}. The
     * whole object is then written back under the type name.
     */
    public static void updateAdLastTime(adProvider adProvider, adType adType, String adId) {
        JSONObject adTimes = getAdTimes(adType);
        if (adType.equals(adType.reward)) {
            JSONObject adProviderTimes = adTimes.getJSONObject(adId);
            if (adProviderTimes == null) {
                adProviderTimes = JSON.parseObject("{}");
                adTimes.put(adId, adProviderTimes);
            }
            adProviderTimes.put(adProvider.name(), System.currentTimeMillis());
            SharedPreferencesHelper.put(adType.name(), adTimes);
        } else {
            adTimes.put(adProvider.name(), System.currentTimeMillis());
            SharedPreferencesHelper.put(adType.name(), adTimes);
        }
    }

    public static void initAdManager(adProvider adProvider, Context context) {
        // A provider is registered at most once; on any failure below it stays unregistered, so a
        // later call retries.
        if (!adManagers.containsKey(adProvider)) {
            try {
                // The class name is built from the provider name: ylh resolves to
                // com.zenvitor.app.adManager.ylhAdManager, which must declare a static no-argument
                // getInstance.
                Class clazz = Class.forName("com.zenvitor.app.adManager."+adProvider.name()+"AdManager");
                if (clazz != null) {
                    Method getInstance = clazz.getDeclaredMethod("getInstance");
                    if (getInstance != null) {
                        adManagerIntf adManagerIntf = (adManagerIntf)getInstance.invoke(null);
                        adManagerIntf.setContext(context);
                        adManagers.put(adProvider, adManagerIntf);
                        Log.e(manager.class.getName(), adProvider.name()+"初始化成功，可以正常使用了");
                    }
                }
            } catch (Exception e) {
                Log.e(manager.class.getName(), adProvider.name()+"初始化失败，请检查");
            }
        }
    }

    public static void showSplash() {
        for (adManagerIntf adManagerIntf : adManagers.values()) {
            adManagerIntf.showSplash();
        }
    }
    public static void showInterAd() {
        long ts = System.currentTimeMillis();
        long gap = 0;
        adManagerIntf selectedManager = null;
        for (adProvider adProvider : adManagers.keySet()) {
            adManagerIntf adManagerIntf = adManagers.get(adProvider);
            // Strict comparison: an equal gap keeps the provider met first, and HashMap iteration
            // order is unspecified. Example: closes 100000 ms and 200000 ms ago select the second,
            // whose gap of 200000 passes the 150000 ms (150 s) floor.
            if (ts - adManagerIntf.getLastInterCloseTime() > gap) {
                gap = ts - adManagerIntf.getLastInterCloseTime();
                selectedManager = adManagerIntf;
            }
        }
        if (selectedManager != null) {
            if (gap >= 150000) {
                selectedManager.showInterAd();
            }
        }
    }

    /**
     * adId is a JSON object mapping provider names to each provider's ad id, plus a rewardName
     * entry passed on as the ad name; a provider missing from it is queried with a null id.
     */
    public static void showReward(String adId) {
        getAdTimes(adType.reward);
        JSONObject adIds = JSON.parseObject(adId);
        adProvider selectedProvider = null;
        adManagerIntf selectedManager = null;
        long ts = System.currentTimeMillis();
        long gap = 0;
        for (adProvider adProvider : adManagers.keySet()) {
            adManagerIntf adManagerIntf = adManagers.get(adProvider);
            if (ts - adManagerIntf.getLastCloseAdTime(adIds.getString(adProvider.name())) > gap) {
                gap = ts - adManagerIntf.getLastCloseAdTime(adIds.getString(adProvider.name()));
                selectedProvider = adProvider;
                selectedManager = adManagerIntf;
            }
        }
        if (selectedManager != null) {
            // Shows only when the chosen provider last closed that id at least 300000 ms (5 min)
            // ago; an id never closed reports 0 in ylhAdManager, giving a gap equal to now.
            if (gap >= 300000) {
                selectedManager.showRewardAd(adIds.getString(selectedProvider.name()), adIds.getString("rewardName"));
            }
        }
    }
}
