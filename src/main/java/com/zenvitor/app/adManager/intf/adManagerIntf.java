/*
 * Contract that every provider-specific ad manager fulfils, so the static dispatcher can trigger
 * ads and compare close times across providers.
 */
package com.zenvitor.app.adManager.intf;

import android.content.Context;

public interface adManagerIntf {
    void showSplash();
    void showInterAd();
    void showRewardAd(String adId, String adName);
    long getLastInterCloseTime();
    long getLastCloseAdTime(String adId);
    boolean canShowInterAd();
    void setContext(Context context);
    Context getContext();
}
