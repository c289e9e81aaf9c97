/*
 * Lazily created singleton that keeps the context used for showing ads and the close times used to
 * space them out. getInstance returns the one instance built by the nested holder class the first
 * time it is touched. Interstitial display is gated by canShowInterAd, and the inner reward helper
 * reports ad status changes to a configured server endpoint.
 */
package com.zenvitor.app.adManager;

import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zenvitor.app.GeneralApplication;
import com.zenvitor.app.adManager.intf.adManagerIntf;
import com.zenvitor.app.utils.Constants;
import com.zenvitor.app.utils.SharedPreferencesHelper;
import com.zenvitor.app.utils.httpUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

public class baiduAdManager implements adManagerIntf {
    private Map<String, Long> lastRewardCloseTime = new HashMap<>();
    /**
     * Starts at construction time, so canShowInterAd stays false for the first five minutes after
     * the singleton is created.
     */
    private long lastInterCloseTime = System.currentTimeMillis();
    private Context context;

    public static baiduAdManager getInstance() {
        return adsManagerHolder._instance;
    }

    public void setContext(Context context) {
        this.context = context;
    }
    public Context getContext() {
        return context;
    }

    public long getLastInterCloseTime(){
        return lastInterCloseTime;
    }
    public long getLastCloseAdTime(String uuid) {
        // Yields 0 for a uuid with no recorded close time.
        return lastRewardCloseTime.containsKey(uuid) ? lastRewardCloseTime.get(uuid) : 0;
    }
    public boolean canShowInterAd() {
        long now = System.currentTimeMillis();
        // 五分钟的广告间隔控制
        return now - lastInterCloseTime > 300000;
    }
    public void showSplash(){
        // Falls back to the current MainActivity, which can itself still be null.
        if(context==null){
            context= GeneralApplication.mainActivity;
        }
    }
    public void showInterAd() {
    }
    public void showRewardAd(String uuid, String adInfo) {
    }

    private class FullScreenAdHelper {
        // 全屏视频广告
    }
    private class VideoRewardHelper {
        private String currentAdId;
        private String currentRewardName;

        /**
         * Posts uuid, status and optional data as JSON to the ads status URL from config, sending
         * the package name and the stored token as headers; data is left out when null, and the
         * response is only logged.
         */
        public void updateAdStatus(String status, JSONObject data) {
            JSONObject target = JSON.parseObject("{}");
            target.put("uuid",currentAdId);
            target.put("status",status);
            if(data!=null){
                target.put("data",data);
            }
            Request request = new Request.Builder().url(Constants.getConfig("ads").getString("status"))
                    .addHeader("apkname",GeneralApplication.getAppContext().getPackageName())
                    .addHeader("authorization",(String) SharedPreferencesHelper.getSharedPreference(Constants.getConfigKey("tokenKey"),""))
                    .post(RequestBody.create(MediaType.parse("application/json"), target.toJSONString()))
                    .build();
            httpUtils.asyncPost(request,new httpUtils.httpCallBack() {
                @Override
                public void resolve(String data) {
                    Log.d("请求成功",data);
                }

                @Override
                public void reject(String error) {
                    Log.d("请求失败",error);
                }
            });
        }
    }
    private class InterstitialAdHelper{

    }
    static class adsManagerHolder {
        /**
         * Created when adsManagerHolder is first initialized, which happens on the first
         * getInstance call.
         */
        private static baiduAdManager _instance = new baiduAdManager();
    }
}
