/*
 * Initialises the ylh ad SDK in two steps, initWithoutStart with the configured app id and then
 * start, and registers the ylh provider with manager when start succeeds. Any exception thrown
 * here, such as from a failed config lookup, is printed and swallowed. App start then continues
 * without this provider.
 */
package com.zenvitor.app.config;

import android.content.Context;
import android.util.Log;

import com.zenvitor.app.adManager.manager;
import com.zenvitor.app.adProvider;
import com.zenvitor.app.utils.Constants;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.setting.GlobalSetting;

/**
 * 优量汇广告初始化管理
 */
public class ylhAdManagerHolder {
    public static void init(final Context context) {
        try {
            GlobalSetting.setEnableCollectAppInstallStatus(true);
            GDTAdSdk.initWithoutStart(context, Constants.getConfig("ads").getJSONObject("appId").getString("ylh"));
            GDTAdSdk.start(new GDTAdSdk.OnStartListener() {
                @Override
                public void onStartSuccess() {
                    Log.d("优量汇广告", "SDK初始化成功");
                    manager.initAdManager(adProvider.ylh, context);
                }

                @Override
                public void onStartFailed(Exception e) {
                    Log.d("优量汇广告", "SDK初始化失败: " + e.getMessage());
                }
            });
            GlobalSetting.setChannel(1);
            GlobalSetting.setEnableMediationTool(true);
            context.getPackageName();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
