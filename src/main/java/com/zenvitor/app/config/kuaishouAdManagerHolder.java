/*
 * Initialises the Kuaishou ad SDK and registers the kuaishou provider with manager on success. The
 * accessors call checkSDKInit first, which re-runs init with the application context whenever no
 * success has been seen yet.
 */
package com.zenvitor.app.config;

import android.content.Context;
import android.util.Log;

import com.zenvitor.app.GeneralApplication;
import com.zenvitor.app.adManager.manager;
import com.zenvitor.app.adProvider;
import com.zenvitor.app.utils.Constants;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsInitCallback;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.SdkConfig;

/**
 *快手广告SDK初始化
 */
public class kuaishouAdManagerHolder {
    /**
     * Set only by the success callback; volatile makes that write visible to threads calling the
     * accessors.
     */
    private static volatile boolean sHasInit;

    public static void init(final Context context) {
        KsAdSDK.init(context, new SdkConfig.Builder()
                .appId(Constants.getConfig("ads").getJSONObject("appId").getString("kuaishou"))
                .appName(Constants.getConfig("ads").getString("appName"))
                .showNotification(true)
                .debug(false)
                .setInitCallback(new KsInitCallback() {
                    @Override
                    public void onSuccess() {
                        Log.d("快手广告","初始化成功");
                        sHasInit=true;
                        manager.initAdManager(adProvider.kuaishou, context);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        Log.d("快手广告","初始化失败："+msg);
                    }
                })
                .build());
    }
    private static void checkSDKInit() {
        // While the flag is false, including while a first init is still pending, every accessor
        // call starts another init.
        if (!sHasInit) {
            init(GeneralApplication.getAppContext());
        }
    }
    public static KsLoadManager getLoadManager() {
        checkSDKInit();
        return KsAdSDK.getLoadManager();
    }
    public static KsScene.Builder createKSSceneBuilder(long posId) {
        checkSDKInit();
        KsScene.Builder builder = new KsScene.Builder(posId);
        // Every builder gets the same fixed back URL; callers add the rest of the scene.
        builder.setBackUrl("ksad://returnback");
        return builder;
    }
}
