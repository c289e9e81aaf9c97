/* Stand-in for the YLH (GDT) ad SDK (an ad service that no registry here serves): only what the app calls. */
package com.qq.e.comm.managers.setting;

public class GlobalSetting {
    /**
     * All settings are no-ops here, unlike the real SDK.
     */
    public static void setEnableCollectAppInstallStatus(boolean enable) {
    }

    public static void setChannel(int channel) {
    }

    public static void setEnableMediationTool(boolean enable) {
    }
}
