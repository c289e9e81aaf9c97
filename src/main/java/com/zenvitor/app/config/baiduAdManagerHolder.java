/*
 * Initialises the Baidu ad SDK from app config and registers the baidu provider with manager once
 * the SDK reports success. Initialisation is split: preInit runs immediately and init runs 3
 * seconds later on the main thread. The permission flags and notification icon are set within this
 * same call, before that delayed init is due. Settings come from AdSettingHelper with per-key
 * defaults.
 */
package com.zenvitor.app.config;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.webkit.WebView;

import buildConfig.R;

import com.baidu.mobads.sdk.api.AdSettings;
import com.baidu.mobads.sdk.api.BDAdConfig;
import com.baidu.mobads.sdk.api.BDDialogParams;
import com.baidu.mobads.sdk.api.MobadsPermissionSettings;
import com.baidu.mobads.sdk.api.NovelSDKConfig;
import com.zenvitor.app.GeneralApplication;
import com.zenvitor.app.adManager.manager;
import com.zenvitor.app.adProvider;
import com.zenvitor.app.config.baidu.AdSettingHelper;
import com.zenvitor.app.utils.Constants;

/**
 * 百度广告SDK的初始化
 */
public class baiduAdManagerHolder {
    public static void init(final Context ctx) {
        // Android 9 (API 28) and later need a distinct WebView data directory per process, and the
        // suffix must be set before any WebView is created in this process.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WebView.setDataDirectorySuffix(ctx.getPackageName());
        }

        final BDAdConfig bdAdConfig = new BDAdConfig.Builder()
                .setAppName(Constants.getConfig("基础配置").getString("应用名称"))
                .setAppsid(Constants.getConfig("广告配置").getJSONObject("广告提供商").getJSONObject("baidu").getString("appId"))
                .setBDAdInitListener(new BDAdConfig.BDAdInitListener() {
                    @Override
                    public void success() {
                        Log.d("百青藤广告", "SDK初始化成功");
                        // Registration happens only here, so a failed init leaves baidu out of
                        // manager's selection.
                        manager.initAdManager(adProvider.baidu, ctx);
                    }

                    @Override
                    public void fail() {
                        Log.d("百青藤广告", "SDK初始化失败");
                    }
                })
                .setDialogParams(new BDDialogParams.Builder()
                        .setDlDialogType(0)
                        .setDlDialogAnimStyle(0).build())
                .setHttps(AdSettingHelper.getInstance().getBooleanFromSetting("use_https", false))
                .setDebug(false)
                .build(ctx);
        bdAdConfig.preInit();
        // The Handler is bound to the main looper, so init runs on the UI thread whatever thread
        // called this method.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                bdAdConfig.init();
            }
        }, 3000);

        AdSettings.setNotificationIcon(R.mipmap.ic_launcher);
        // Each permission flag defaults to true when the setting is absent, unlike use_https,
        // which defaults to false.
        MobadsPermissionSettings.setPermissionReadDeviceID(AdSettingHelper.getInstance()
                .getBooleanFromSetting("permission_read_phone_state", true));
        MobadsPermissionSettings.setPermissionAppList(AdSettingHelper.getInstance()
                .getBooleanFromSetting("permission_app_list", true));
        MobadsPermissionSettings.setPermissionLocation(AdSettingHelper.getInstance()
                .getBooleanFromSetting("permission_location", true));
        MobadsPermissionSettings.setPermissionStorage(AdSettingHelper.getInstance()
                .getBooleanFromSetting("permission_storage", true));

        NovelSDKConfig.attachBaseContext(
                GeneralApplication.getApplication(),
                Constants.getConfig("ads").getString("baiduAppId"),
                Constants.getConfig("ads").getString("appName"));
    }
}
