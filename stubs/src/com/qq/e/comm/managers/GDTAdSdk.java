/* Stand-in for the YLH (GDT) ad SDK (an ad service that no registry here serves): only what the app calls. */
package com.qq.e.comm.managers;

import android.content.Context;

/** start() succeeds once initWithoutStart was given a non-empty app id, else onStartFailed. */
public class GDTAdSdk {
    private static String appId;

    public interface OnStartListener {
        void onStartSuccess();

        void onStartFailed(Exception e);
    }

    /**
     * The context is ignored here; the real SDK needs it to start.
     */
    public static void initWithoutStart(Context context, String id) {
        appId = id;
    }

    public static void start(OnStartListener listener) {
        if (appId == null || appId.isEmpty()) {
            listener.onStartFailed(new IllegalStateException("appId is empty"));
        } else {
            listener.onStartSuccess();
        }
    }
}
