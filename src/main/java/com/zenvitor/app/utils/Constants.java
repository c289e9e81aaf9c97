/*
 * Holds the app-wide configuration map. A static block seeds three defaults, and init
 * synchronously fetches JSON from url and merges it in, so later getConfigKey and getConfig calls
 * see the server values. init blocks its calling thread until the fetch returns.
 */
package com.zenvitor.app.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;

import okhttp3.Request;

public class Constants {

    /**
     * It is private and never reassigned here, so every init call fetches.
     */
    private static boolean requireLoadAdsConfig = true;

    private static final boolean configLoaded = false;

    //appConfig不需要持久化存储，每次app启动都需要从服务器拉取，
    //除非预先准备了json，并直接在本地默认写入，或者app启动时服务端不可用
    public static final JSONObject appConfig = JSON.parseObject("{}");

    // Declared before the static block that copies it; the system property points it elsewhere.
    private final static String url = System.getProperty("zenvitor.appUrl", "http://203.0.113.10:8888/appcfg/getAppConfig");

    static {
        appConfig.put("localeStore","txdgr");
        appConfig.put("appUrl",Constants.url);
        appConfig.put("tokenKey","jwtToken");
    }

    public final static String currentCSJVersion = "5807";

    public static boolean isConfigLoaded() {
        return configLoaded;
    }

    //获取字符串配置项
    public static String getConfigKey(String key){
        // A missing key gives null, and a non-string value makes the cast throw
        // ClassCastException.
        return appConfig.containsKey(key)?(String)Constants.appConfig.get(key):null;
    }

    //获取嵌套的配置对象
    public static JSONObject getConfig(String k){
        return appConfig.containsKey(k)?(JSONObject)Constants.appConfig.get(k):null;
    }

    //广告类需要在activity未渲染前加载，因此不能异步加载
    //后续如果更多的config对页面不依赖，可以使用异步加载提升体验
    public static void init(){
        if(requireLoadAdsConfig){
            try {
                String res = httpUtils.syncGet(new Request.Builder().url(Constants.url)
                        .get()
                        .build());
                JSONObject urlConfig = JSON.parseObject(res);
                // putAll overwrites same-named defaults, so the server can replace appUrl or
                // tokenKey.
                Constants.appConfig.putAll(urlConfig);
            } catch (IOException e) {
                // A failed fetch becomes an unchecked exception, so init's caller gets no fallback
                // to the defaults.
                throw new RuntimeException(e);
            }
        }
    }
}
