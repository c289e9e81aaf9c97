/* Stand-in for the CSJ ad SDK (an ad service that no registry here serves): only what the app calls. */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

/** A plain view: shown when attached; clicked, it reports click, then close. */
public class CSJSplashAd {
    private static final int CLOSE_TYPE_CLICK = 1;
    private final TextView splashView;
    private final MediationBaseManager mediationManager;
    private SplashAdListener listener;

    CSJSplashAd(Context context, String codeId) {
        mediationManager = new MediationBaseManager(codeId);
        splashView = new TextView(context);
        splashView.setText("AD");
        splashView.setTextColor(Color.WHITE);
        splashView.setBackgroundColor(Color.rgb(0x1e, 0x88, 0xe5));
        splashView.setGravity(Gravity.CENTER);
        splashView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (listener != null) {
                    listener.onSplashAdShow(CSJSplashAd.this);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        // Only a click closes this splash, since it has no countdown, unlike the CSJ SDK's splash,
        // which also closes when its countdown ends.
        splashView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSplashAdClick(CSJSplashAd.this);
                    listener.onSplashAdClose(CSJSplashAd.this, CLOSE_TYPE_CLICK);
                }
            }
        });
    }

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    public View getSplashView() {
        return splashView;
    }

    public MediationBaseManager getMediationManager() {
        return mediationManager;
    }
}
