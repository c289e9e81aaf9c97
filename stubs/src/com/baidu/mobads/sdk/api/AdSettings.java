/* Stand-in for the Baidu ad SDK (an ad service that no registry here serves): only what the app calls. */
package com.baidu.mobads.sdk.api;

public class AdSettings {
    public static void setNotificationIcon(int resId) {
    }
}
