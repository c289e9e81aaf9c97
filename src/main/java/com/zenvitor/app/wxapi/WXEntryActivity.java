/*
 * The activity adds nothing to Activity. initWxApi returns a WeChat API already registered with
 * the configured wxAppId, and its true argument makes the SDK check the app signature.
 */
package com.zenvitor.app.wxapi;

import android.app.Activity;
import android.content.Context;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zenvitor.app.utils.Constants;

public class WXEntryActivity extends Activity {

    // 创建微信API并注册应用，appId 来自服务端的基础配置
    public static IWXAPI initWxApi(Context context) {
        String appId = Constants.getConfig("基础配置").getString("wxAppId");
        IWXAPI api = WXAPIFactory.createWXAPI(context, appId, true);
        api.registerApp(appId);
        return api;
    }
}
