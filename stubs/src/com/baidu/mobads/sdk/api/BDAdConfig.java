/* Stand-in for the Baidu ad SDK (an ad service that no registry here serves): only what the app calls. */
package com.baidu.mobads.sdk.api;

import android.content.Context;

/** preInit() does nothing; init() succeeds when an appsid was given, else reports fail(). */
public class BDAdConfig {
    private final String appsid;
    private final BDAdInitListener initListener;

    private BDAdConfig(Builder builder) {
        appsid = builder.appsid;
        initListener = builder.initListener;
    }

    public interface BDAdInitListener {
        void success();

        void fail();
    }

    public void preInit() {
    }

    public void init() {
        if (initListener == null) {
            return;
        }
        if (appsid == null || appsid.isEmpty()) {
            initListener.fail();
        } else {
            initListener.success();
        }
    }

    public static class Builder {
        private String appsid;
        private BDAdInitListener initListener;

        /**
         * Here the app name, dialog params, https and debug switches are dropped, while the Baidu
         * SDK's builder carries them into the config it builds.
         */
        public Builder setAppName(String appName) {
            return this;
        }

        public Builder setAppsid(String appsid) {
            this.appsid = appsid;
            return this;
        }

        public Builder setBDAdInitListener(BDAdInitListener initListener) {
            this.initListener = initListener;
            return this;
        }

        public Builder setDialogParams(BDDialogParams params) {
            return this;
        }

        public Builder setHttps(boolean https) {
            return this;
        }

        public Builder setDebug(boolean debug) {
            return this;
        }

        public BDAdConfig build(Context context) {
            return new BDAdConfig(this);
        }
    }
}
