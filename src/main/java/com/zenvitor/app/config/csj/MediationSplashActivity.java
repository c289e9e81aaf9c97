package com.zenvitor.app.config.csj;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import buildConfig.R;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.zenvitor.app.utils.Constants;
import com.zenvitor.app.utils.UIUtils;

/**
 * Loads a CSJ splash ad through CSJ's Java API and shows it full screen.
 * The activity finishes when the splash ad is closed or fails to load or render.
 */
public class MediationSplashActivity extends Activity {

    private CSJSplashAd mCsjSplashAd;
    private CSJSplashAd.SplashAdListener mCSJSplashInteractionListener;
    private TTAdNative.CSJSplashAdListener mCSJSplashAdListener;
    private FrameLayout mSplashContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because requesting a window feature after content is set
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.mediation_activity_splash);
        mSplashContainer = findViewById(R.id.fl_content);

        loadAndShowSplashAd();
    }

    /**
     * Calls CSJ's Java API to load CSJSplashAd.
     */
    private void loadAndShowSplashAd() {
        // The requested image size equals the screen size in pixels, so the creative fits the
        // full-screen container.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(Constants.getConfig("ads").getString("开屏广告ID"))
                .setImageAcceptedSize(UIUtils.getScreenWidthInPx(this), UIUtils.getScreenHeightInPx(this))
                .build();
        //创建TTAdNative对象,用于调用广告请求接口
        TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(this);

        initListeners();

        ttAdNative.loadSplashAd(adSlot, mCSJSplashAdListener, 3500); //set timeout 3500ms
    }

    /**
     * Fills an instance of TTAdNative.CSJSplashAdListener to get notified.
     */
    private void initListeners() {
        // mCSJSplashInteractionListener is assigned later in this method. That works because the
        // field is read only when onSplashRenderSuccess fires, after initListeners has returned.
        mCSJSplashAdListener = new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {
                Log.d("TMe_Demo", "splash render success");
                // Kept so onDestroy can release the mediation manager.
                mCsjSplashAd = csjSplashAd;

                //set the interaction listener, triggered when splash is shown/clicked/closed
                csjSplashAd.setSplashAdListener(mCSJSplashInteractionListener);

                //get the splash view
                View splashView = csjSplashAd.getSplashView();

                //must be called on UI thread
                UIUtils.removeFromParent(splashView);
                mSplashContainer.removeAllViews();
                // removeFromParent first detaches the view from any previous parent, since addView
                // throws if the view still has one. removeAllViews keeps a single splash in the
                // container.
                mSplashContainer.addView(splashView);
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError csjAdError) {
                Log.d("TMe_Demo", "splash render fail, errCode: "
                        + csjAdError.getCode() + ", errMsg: " + csjAdError.getMsg());
                finish();
            }

            // Nothing is shown on load. The view is attached only once rendering succeeds.
            @Override
            public void onSplashLoadSuccess(CSJSplashAd csjSplashAd) {

            }


            @Override
            public void onSplashLoadFail(CSJAdError csjAdError) {
                Log.d("TMe_Demo", "splash load fail, errCode: " + csjAdError.getCode()
                        + ", errMsg: " + csjAdError.getMsg());
                finish();
            }
        };

        //the interactive listener for the CSJSplashAd
        mCSJSplashInteractionListener = new CSJSplashAd.SplashAdListener() {
            @Override
            public void onSplashAdShow(CSJSplashAd csjSplashAd) {
                //Callback when splash ad is shown.
                Log.d("TMe_Demo", "splash show");
            }

            @Override
            public void onSplashAdClick(CSJSplashAd csjSplashAd) {
                //callback when splash ad is clicked
                Log.d("TMe_Demo", "splash click");
            }

            @Override
            public void onSplashAdClose(CSJSplashAd csjSplashAd, int closeType) {
                //callback when splash ad is closed
                Log.d("TMe_Demo", "splash close");
                // Every close type finishes this activity, because closeType is not inspected.
                finish();
            }
        };
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mCsjSplashAd stays null unless rendering succeeded, for example after a load or render
        // failure, so both the ad and its mediation manager are checked.
        if (mCsjSplashAd != null && mCsjSplashAd.getMediationManager() != null) {
            mCsjSplashAd.getMediationManager().destroy();
        }
    }
}
