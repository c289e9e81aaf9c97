/* Stand-in for the Baidu ad SDK (an ad service that no registry here serves): only what the app calls. */
package com.baidu.mobads.sdk.api;

import android.content.Context;

public class NovelSDKConfig {
    public static void attachBaseContext(Context context, String appsid, String appName) {
    }
}
