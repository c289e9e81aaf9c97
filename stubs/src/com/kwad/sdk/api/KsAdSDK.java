/* Stand-in for the Kuaishou ad SDK (an ad service that no registry here serves): only what the app calls. */
package com.kwad.sdk.api;

import android.content.Context;

/** Starts when given a non-empty app id; otherwise reports onFail through the init callback. */
public class KsAdSDK {
    private static KsLoadManager loadManager;

    public static boolean init(Context context, SdkConfig config) {
        boolean started = config.appId != null && !config.appId.isEmpty();
        if (started) {
            loadManager = new KsLoadManager() {
            };
        }
        if (config.initCallback != null) {
            if (started) {
                config.initCallback.onSuccess();
            } else {
                config.initCallback.onFail(40001, "appId is empty");
            }
        }
        return started;
    }

    public static KsLoadManager getLoadManager() {
        return loadManager;
    }
}
