/*
 * Singleton ad manager built on the TTAdSdk mediation API. It opens a splash activity, loads
 * reward videos through the inner reward helper and interstitial full-screen videos through the
 * inner interstitial helper, and shows each ad as soon as the SDK reports it cached. Every request
 * gets a random UUID that is sent as the creative id and in every report. Impressions with their
 * ecpm are posted to "/ads/record" and lifecycle events to "/ads/status" under the configured
 * adReport base URL. The outer context must be set, through setContext or showSplash, before any
 * load. The two helpers block each other only through the reward helper's ad field and
 * currentAdId.
 */
package com.zenvitor.app.adManager;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;
import com.zenvitor.app.GeneralApplication;
import com.zenvitor.app.adManager.intf.adManagerIntf;
import com.zenvitor.app.adProvider;
import com.zenvitor.app.adType;
import com.zenvitor.app.config.csj.MediationSplashActivity;
import com.zenvitor.app.utils.Constants;
import com.zenvitor.app.utils.SharedPreferencesHelper;
import com.zenvitor.app.utils.httpUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

public class csjAdManager implements adManagerIntf {
    private Context context;
    /**
     * Close timestamps for reward ads, keyed by the ad slot id passed to showRewardAd. An entry is
     * written on a load error and in destroyAd, and read through getLastCloseAdTime.
     */
    private Map<String, Long> lastRewardCloseTime = new HashMap<>();
    /**
     * Starts at construction time rather than 0, so canShowInterAd returns false for the first
     * five minutes after the singleton is created.
     */
    private long lastInterCloseTime = System.currentTimeMillis();

    @Override
    public long getLastInterCloseTime() {
        return lastInterCloseTime;
    }

    /**
     * Lazy holder idiom: the JVM initializes adsManagerHolder, and so creates the single instance,
     * on the first call, with no explicit locking.
     */
    public static adManagerIntf getInstance() {
        return adsManagerHolder._instance;
    }

    @Override
    public void showSplash() {
        // Falls back to the main activity only when no context was set, so later reward and
        // interstitial loads have one to use.
        if (context == null) {
            context = GeneralApplication.mainActivity;
        }
        // The intent is built with the application context but started from the main activity, so
        // no NEW_TASK flag is needed.
        Intent i = new Intent(GeneralApplication.getAppContext(), MediationSplashActivity.class);
        GeneralApplication.mainActivity.startActivity(i);
    }

    @Override
    public void showRewardAd(String adId, String adName) {
        // Delegates to the reward helper, which ignores the call if a reward request is already
        // open or no token is stored.
        rewardAd.showRewardAd(adId, adName);
    }

    @Override
    public void showInterAd() {
        // Loads and then shows at once; this path does not consult canShowInterAd, so callers that
        // want the five-minute spacing must check it first.
        fullVideoAd.loadInterstitialAds();
    }

    @Override
    public long getLastCloseAdTime(String key) {
        // The containsKey check avoids unboxing a null Long for slot ids that have never closed;
        // such ids report 0.
        return this.lastRewardCloseTime.containsKey(key) ? this.lastRewardCloseTime.get(key) : 0L;
    }

    @Override
    public boolean canShowInterAd() {
        // The window is 300000 ms and the comparison is strict. After a close at time t, a check
        // at t+300000 gives false and one at t+300001 gives true.
        return System.currentTimeMillis() - this.lastInterCloseTime > 5 * 60 * 1000L;
    }

    @Override
    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public Context getContext() {
        return context;
    }

    static class adsManagerHolder {
        private static csjAdManager _instance = new csjAdManager();
    }

    /**
     * Public because the interstitial helper reads its mTTRewardVideoAd to avoid loading over a
     * reward ad.
     */
    public u6fc0u52b1u89c6u9891u5e7fu544a rewardAd = new u6fc0u52b1u89c6u9891u5e7fu544a();

    /**
     * Runs at most one reward request at a time. currentAdId is both the busy flag, non-null while
     * a request is open, and the UUID attached to every report for that request.
     */
    public class u6fc0u52b1u89c6u9891u5e7fu544a {
        private String currentAdId;
        private String currentRewardName;
        /**
         * Holds the slot id of the latest request; close timestamps in lastRewardCloseTime are
         * stored under this key.
         */
        private String currentAdsId = "";

        /**
         * Posts {uuid, status, data?} as JSON. uuid is read from currentAdId at call time, so a
         * status posted after destroyAd would carry a null uuid.
         */
        public void updateAdStatus(String status, JSONObject data) {
            JSONObject param = JSON.parseObject("{}");
            param.put("uuid", currentAdId);
            param.put("status", status);
            if (data != null) {
                param.put("data", data);
            }
            // Fire-and-forget: the response and any failure are only logged, and nothing is
            // retried.
            httpUtils.asyncPost(
                    new Request.Builder()
                            .url(
                                    Constants.getConfig("基础配置").getString("adReport")
                                            + "/ads/status"
                            )
                            .addHeader("apkname", GeneralApplication.getAppContext().getPackageName())
                            .addHeader(
                                    "authorization",
                                    (String) SharedPreferencesHelper.getSharedPreference("token", "")
                            )
                            .post(
                                    RequestBody.create(
                                            MediaType.parse("application/json"),
                                            param.toJSONString()
                                    )
                            )
                            .build(),
                    new httpUtils.httpCallBack() {
                        @Override
                        public void resolve(String text) {
                            Log.d("请求成功", text);
                        }

                        @Override
                        public void reject(String errMsg) {
                            Log.d("请求失败", errMsg);
                        }
                    }
            );
        }

        private TTAppDownloadListener downloadListener = new TTAppDownloadListener() {
            @Override
            public void onIdle() {

            }

            @Override
            public void onDownloadActive(long totalBytes, long currentBytes, String fileName, String appName) {

            }

            @Override
            public void onDownloadPaused(long totalBytes, long currentBytes, String fileName, String appName) {

            }

            @Override
            public void onDownloadFailed(long totalBytes, long currentBytes, String fileName, String appName) {

            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                JSONObject data = JSON.parseObject("{}");
                data.put("s", fileName);
                data.put("s1", appName);
                data.put("l", totalBytes);
                updateAdStatus("downloaded", data);
            }

            @Override
            public void onInstalled(String fileName, String appName) {
                JSONObject data = JSON.parseObject("{}");
                data.put("s", fileName);
                data.put("s1", appName);
                updateAdStatus("installed", data);
            }
        };

        private TTRewardVideoAd mTTRewardVideoAd;

        private TTAdNative.RewardVideoAdListener mRewardVideoListener = new TTAdNative.RewardVideoAdListener() {

            @Override
            public void onError(int code, String message) {
                // A failed load counts as a close for this slot and clears currentAdId, so the
                // next showRewardAd call can start a new request.
                lastRewardCloseTime.put(currentAdsId, System.currentTimeMillis());
                currentAdId = null;
                // The toast uses the application context so it can be shown from this callback
                // without an activity; it is centered and shows the SDK code and message.
                Toast toast = Toast.makeText(
                        GeneralApplication.getAppContext(),
                        "获取视频激励错误 具体错误码：" + code + " 错误信息：" + message,
                        Toast.LENGTH_LONG
                );
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                Log.i("TMe_Demo", "reward load fail: errCode: " + code + ", errMsg: " + message);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {

                ad.setRewardPlayAgainInteractionListener(
                        new TTRewardVideoAd.RewardAdInteractionListener() {
                            @Override
                            public void onAdClose() {

                            }

                            @Override
                            public void onAdShow() {

                            }

                            @Override
                            public void onAdVideoBarClick() {

                            }

                            @Override
                            public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {

                            }

                            @Override
                            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {

                            }

                            @Override
                            public void onSkippedVideo() {

                            }

                            @Override
                            public void onVideoComplete() {

                            }

                            @Override
                            public void onVideoError() {

                            }
                        }
                );
            }

            @Override
            public void onRewardVideoCached() {
                Log.i("TMe_Demo", "reward cached success");
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
                // The ad is stored only once it is cached. Until then the interstitial helper
                // still sees no reward ad, but showRewardAd stays blocked by currentAdId.
                mTTRewardVideoAd = ad;
                // The interaction listener must be attached before showing, or the first onAdShow
                // impression report would be missed.
                ad.setRewardAdInteractionListener(mRewardVideoAdInteractionListener);
                ad.showRewardVideoAd(GeneralApplication.mainActivity);
            }
        };

        private TTRewardVideoAd.RewardAdInteractionListener mRewardVideoAdInteractionListener = new TTRewardVideoAd.RewardAdInteractionListener() {
            @Override
            public void onAdShow() {
                // The impression is reported only when mediation info is available; without a
                // mediation manager nothing is posted for this show.
                MediationBaseManager mediationManager = mTTRewardVideoAd.getMediationManager();
                if (mediationManager != null) {
                    MediationAdEcpmInfo showEcpm = mediationManager.getShowEcpm();
                    // Record payload: request uuid, ad type label, provider, ecpm, winning network
                    // sdkName, slotId, requestId, package name, and both stored user ids.
                    JSONObject param = JSON.parseObject("{}");
                    param.put("uuid", currentAdId);
                    param.put("adType", "视频激励");
                    param.put("adProvider", adProvider.csj.name());
                    param.put("ecpm", showEcpm.getEcpm());
                    param.put("sdkName", showEcpm.getSdkName());
                    param.put("slotId", showEcpm.getSlotId());
                    param.put("requestId", showEcpm.getRequestId());
                    param.put("apk", context.getPackageName());
                    param.put("userId", SharedPreferencesHelper.getSharedPreference("userId", ""));
                    param.put("appUserId", SharedPreferencesHelper.getSharedPreference("appUserId", ""));
                    httpUtils.asyncPost(
                            new Request.Builder()
                                    .url(
                                            Constants.getConfig("基础配置")
                                                    .getString("adReport") + "/ads/record"
                                    )
                                    .addHeader(
                                            "apkname",
                                            GeneralApplication.getAppContext().getPackageName()
                                    )
                                    .addHeader(
                                            "authorization",
                                            (String) SharedPreferencesHelper.getSharedPreference("token", "")
                                    )
                                    .post(
                                            RequestBody.create(
                                                    MediaType.parse("application/json"), param.toJSONString()
                                            )
                                    )
                                    .build(),
                            new httpUtils.httpCallBack() {
                                @Override
                                public void resolve(String text) {
                                    Log.d("请求成功", text);
                                }

                                @Override
                                public void reject(String errMsg) {
                                    Log.d("请求失败", errMsg);
                                }
                            }
                    );
                }

            }

            @Override
            public void onAdVideoBarClick() {
                // A click is reported as a status only, and the ad stays open.
                updateAdStatus("click", null);
                Log.i("TMe_Demo", "reward click");
            }

            @Override
            public void onAdClose() {
                // Passes the provider, the reward type and the reward name captured in
                // showRewardAd to manager.updateAdLastTime.
                manager.updateAdLastTime(adProvider.csj, adType.reward, currentRewardName);
                updateAdStatus("close", null);
                // destroyAd must run after updateAdStatus, because it clears currentAdId and the
                // close report would otherwise be sent without its uuid.
                destroyAd();
            }

            @Override
            public void onVideoComplete() {
                updateAdStatus("complete", null);
                Log.i("TMe_Demo", "视频激励播放完成");
            }

            @Override
            public void onVideoError() {
                // A playback error ends the session the same way as a close, but
                // manager.updateAdLastTime is not called.
                updateAdStatus("error", null);
                destroyAd();
            }

            @Override
            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                Log.i("TMe_Demo", "reward onRewardVerify");
            }

            @Override
            public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
                System.out.println(extraInfo);
            }

            @Override
            public void onSkippedVideo() {
                updateAdStatus("skiped", null);
                destroyAd();
            }

            // Ends the current reward session. currentAdId is always cleared, which lets
            // showRewardAd accept a new request. mTTRewardVideoAd is released and nulled only when
            // it has a mediation manager; otherwise it stays set and loadInterstitialAds keeps
            // returning early.
            public void destroyAd() {
                currentAdId = null;
                if (mTTRewardVideoAd != null && mTTRewardVideoAd.getMediationManager() != null) {
                    mTTRewardVideoAd.getMediationManager().destroy();
                    mTTRewardVideoAd = null;
                }
                // Stamps the close time for the slot id of the latest request, so
                // getLastCloseAdTime reflects the end of this session.
                lastRewardCloseTime.put(currentAdsId, System.currentTimeMillis());
            }
        };

        /**
         * Starts a reward request only when no request is open and a non-empty token is stored;
         * otherwise the call does nothing. The context must already be set, since both
         * getPackageName and createAdNative read it.
         */
        public void showRewardAd(String adsId, String ad_name) {
            String token = (String) SharedPreferencesHelper.getSharedPreference("token", "");

            // Example: a second call while the first ad is still loading sees a non-null
            // currentAdId and returns without loading.
            if (currentAdId == null && !"".equals(token)) {
                currentAdId = UUID.randomUUID().toString();
                currentRewardName = ad_name;
                currentAdsId = adsId;
                // extra data handed to every mediated network
                JSONObject param = JSON.parseObject("{}")
                        .fluentPut("uuid", currentAdId)
                        .fluentPut("pkgname", context.getPackageName())
                        .fluentPut("brand", Build.BRAND)
                        .fluentPut("model", Build.MODEL)
                        .fluentPut("token", token);
                // Creative id is the request UUID, which ties the SDK request to the uuid in
                // status and record reports. The same JSON extra goes to four mediated network
                // keys, and the user id is the stored appUserId.
                AdSlot.Builder builder = new AdSlot.Builder();
                builder.setCodeId(adsId)
                        .setRewardName(ad_name)
                        .setOrientation(1) // vertical
                        .setAdLoadType(TTAdLoadType.PRELOAD)
                        .setCreativeId(currentAdId)
                        .setMediationAdSlot(
                                new MediationAdSlot.Builder()
                                        .setExtraObject("pangle", param.toJSONString())
                                        .setExtraObject("ks", param.toJSONString())
                                        .setExtraObject("baidu", param.toJSONString())
                                        .setExtraObject("gdt", param.toJSONString()).build()
                        )
                        .setUserID((String) SharedPreferencesHelper.getSharedPreference("appUserId", ""));
                TTAdManager ttAdManager = TTAdSdk.getAdManager();
                // Uses the outer manager's context, so a null context makes this load fail.
                TTAdNative ttAdNative = ttAdManager.createAdNative(csjAdManager.this.context);
                ttAdNative.loadRewardVideoAd(
                        builder.build(),
                        mRewardVideoListener
                );
            }
        }
    }

    /**
     * Interstitial helper; showInterAd reaches it through this field.
     */
    public u63d2u5c4fu5e7fu544a fullVideoAd = new u63d2u5c4fu5e7fu544a();

    /**
     * Loads one full-screen interstitial at a time and shows it as soon as it is cached.
     * mTTFullScreenVideoAd is the busy flag, and uuid identifies the current ad in every report.
     */
    private class u63d2u5c4fu5e7fu544a {
        private TTFullScreenVideoAd mTTFullScreenVideoAd;
        /**
         * Replaced on each load and never cleared, so callbacks that arrive after a close still
         * report with the last request's uuid.
         */
        private String uuid;

        /**
         * Same report as the reward helper's, but keyed by this helper's uuid.
         */
        public void updateAdStatus(String status, JSONObject data) {
            JSONObject param = JSON.parseObject("{}");
            param.put("uuid", uuid);
            param.put("status", status);
            if (data != null) {
                param.put("data", data);
            }
            httpUtils.asyncPost(
                    new Request.Builder()
                            .url(Constants.getConfig("基础配置").getString("adReport") + "/ads/status")
                            .addHeader("apkname", GeneralApplication.getAppContext().getPackageName())
                            .addHeader(
                                    "authorization",
                                    (String) SharedPreferencesHelper.getSharedPreference("token", "")
                            )
                            .post(
                                    RequestBody.create(MediaType.parse("application/json"), param.toJSONString())
                            )
                            .build(),
                    new httpUtils.httpCallBack() {
                        @Override
                        public void resolve(String text) {
                            Log.d("请求成功", text);
                        }

                        @Override
                        public void reject(String errMsg) {
                            Log.d("请求失败", errMsg);
                        }
                    }
            );
        }

        public u63d2u5c4fu5e7fu544a() {
        }

        /**
         * Does nothing while an interstitial is held or a cached reward ad exists. Otherwise it
         * generates a new uuid and requests an ad for the slot id configured under the ad config.
         */
        public void loadInterstitialAds() {
            // only one interstitial or reward ad at a time
            if (mTTFullScreenVideoAd == null && rewardAd.mTTRewardVideoAd == null) {
                uuid = UUID.randomUUID().toString();
                AdSlot.Builder builder = new AdSlot.Builder();
                // The slot id is the "csj" entry inside nested objects of the ad config; a missing
                // key along that path throws here.
                AdSlot adSlot = builder
                        .setCodeId(Constants.getConfig("广告配置").getJSONObject("广告位").getJSONObject("插屏").getString("csj"))
                        .setOrientation(1)
                        .setAdLoadType(TTAdLoadType.PRELOAD)
                        .setCreativeId(uuid)
                        .build();
                TTAdManager ttAdManager = TTAdSdk.getAdManager();
                TTAdNative mTTAdNative = ttAdManager.createAdNative(csjAdManager.this.context);
                mTTAdNative.loadFullScreenVideoAd(
                        adSlot,
                        new TTAdNative.FullScreenVideoAdListener() {
                            @Override
                            public void onError(int i, String s) {
                                // Only logged; mTTFullScreenVideoAd stays null, so the next
                                // loadInterstitialAds call can retry.
                                Log.d("TMe_Demo", "InterstitialFull onError code = " + i + " msg = " + s);
                            }

                            @Override
                            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
                                Log.d("TMe_Demo", "InterstitialFull onFullScreenVideoLoaded");
                                // Storing the ad at load time, before caching, already blocks
                                // further loads until this ad is closed.
                                mTTFullScreenVideoAd = ttFullScreenVideoAd;
                            }

                            @Override
                            public void onFullScreenVideoCached() {
                                Log.d("TMe_Demo", "InterstitialFull onFullScreenVideoCached");
                            }

                            @Override
                            public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {
                                Log.d("TMe_Demo", "InterstitialFull onFullScreenVideoCached");
                                // The listener is attached before showing so that onAdShow can
                                // post the impression record.
                                mTTFullScreenVideoAd = ttFullScreenVideoAd;
                                mTTFullScreenVideoAd.setFullScreenVideoAdInteractionListener(mFullScreenVideoAdInteractionListener);
                                mTTFullScreenVideoAd.showFullScreenVideoAd(GeneralApplication.mainActivity);
                            }
                        }
                );
            }
        }

        private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener mFullScreenVideoAdInteractionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

            @Override
            public void onAdShow() {
                // As with the reward ad, the impression record is posted only when a mediation
                // manager is present.
                MediationBaseManager mediationManager = mTTFullScreenVideoAd.getMediationManager();
                if (mediationManager != null) {
                    MediationAdEcpmInfo showEcpm = mediationManager.getShowEcpm();
                    JSONObject param = JSON.parseObject("{}");
                    param.put("adProvider", adProvider.csj.name());
                    param.put("requestId", showEcpm.getRequestId());
                    param.put("apk", context.getPackageName());
                    param.put("userId", SharedPreferencesHelper.getSharedPreference("userId", ""));
                    param.put("appUserId", SharedPreferencesHelper.getSharedPreference("appUserId", ""));
                    param.put("uuid", uuid);
                    param.put("adType", "插屏");
                    param.put("ecpm", showEcpm.getEcpm());
                    param.put("sdkName", showEcpm.getSdkName());
                    param.put("slotId", showEcpm.getSlotId());
                    httpUtils.asyncPost(
                            new Request.Builder()
                                    .url(
                                            Constants.getConfig("基础配置").getString("adReport") + "/ads/record"
                                    )
                                    .addHeader(
                                            "apkname",
                                            GeneralApplication.getAppContext().getPackageName()
                                    )
                                    .addHeader(
                                            "authorization",
                                            (String) SharedPreferencesHelper.getSharedPreference("token", "")
                                    )
                                    .post(
                                            RequestBody.create(
                                                    MediaType.parse("application/json"),
                                                    param.toJSONString()
                                            )
                                    )
                                    .build(),
                            new httpUtils.httpCallBack() {
                                @Override
                                public void resolve(String text) {
                                    Log.d("请求成功", text);
                                }

                                @Override
                                public void reject(String errMsg) {
                                    Log.d("请求失败", errMsg);
                                }
                            }
                    );
                }
                Log.d("TMe_Demo", "InterstitialFull onAdShow");
            }

            @Override
            public void onAdVideoBarClick() {
                updateAdStatus("click", null);
                Log.d("TMe_Demo", "InterstitialFull onAdVideoBarClick");
            }

            @Override
            public void onAdClose() {
                Log.d("TMe_Demo", "插屏广告关闭");
                updateAdStatus("close", null);

                // The ad is released, and the five-minute timer restarted, only when a mediation
                // manager exists. Otherwise the ad reference stays set and later loads are
                // skipped.
                if (mTTFullScreenVideoAd != null) {
                    if (mTTFullScreenVideoAd.getMediationManager() != null) {
                        mTTFullScreenVideoAd.getMediationManager().destroy();
                        mTTFullScreenVideoAd = null;
                        csjAdManager.this.lastInterCloseTime = System.currentTimeMillis();
                    }
                }
            }

            @Override
            public void onVideoComplete() {
                updateAdStatus("complete", null);
                Log.d("TMe_Demo", "插屏广告播放完毕");
                // Completion already restarts the interval, so the five-minute window can begin
                // before the user closes the ad; a later close stamps it again.
                csjAdManager.this.lastInterCloseTime = System.currentTimeMillis();
            }

            @Override
            public void onSkippedVideo() {
                updateAdStatus("skip", null);
                Log.d("TMe_Demo", "插屏广告被跳过");
                // A skip restarts the interval the same way as completion.
                csjAdManager.this.lastInterCloseTime = System.currentTimeMillis();
            }
        };
    }
}
