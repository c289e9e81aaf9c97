/*
 * Starts the CSJ SDK with ads.appId.csj and ads.appName from the config. CSJ is registered with
 * manager, and the splash requested, only on the SDK's success callback, so a failed start just
 * logs and leaves CSJ unregistered.
 */
package com.zenvitor.app.config;

import android.content.Context;
import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.zenvitor.app.adManager.manager;
import com.zenvitor.app.adProvider;
import com.zenvitor.app.utils.Constants;

/**
 * 穿山甲广告SDK初始化
 */
public class csjAdManagerHolder {
    public static void init(final Context context) {
        TTAdSdk.init(context, new TTAdConfig.Builder()
                .appId(Constants.getConfig("ads").getJSONObject("appId").getString("csj"))
                .appName(Constants.getConfig("ads").getString("appName"))
                .build(), new TTAdSdk.InitCallback() {
            @Override
            public void success() {
                Log.d("穿山甲广告", "初始化成功");
                manager.initAdManager(adProvider.csj, context);
                manager.showSplash();
            }

            @Override
            public void fail(int code, String msg) {
                // The code argument is dropped; only msg is logged.
                Log.d("穿山甲广告", "初始化失败：" + msg);
            }
        });
    }
}
