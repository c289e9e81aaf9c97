/* Stand-in for the CSJ ad SDK (an ad service that no registry here serves): only what the app calls. */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

/** Starts when given a non-empty app id; otherwise reports failure through the callback. */
public class TTAdSdk {
    private static TTAdManager adManager;

    public interface InitCallback {
        void success();

        void fail(int code, String msg);
    }

    public static void init(Context context, TTAdConfig config, InitCallback callback) {
        if (config.appId == null || config.appId.isEmpty()) {
            callback.fail(4000, "appId is empty");
            return;
        }
        adManager = new TTAdManager();
        callback.success();
    }

    public static TTAdManager getAdManager() {
        return adManager;
    }
}
