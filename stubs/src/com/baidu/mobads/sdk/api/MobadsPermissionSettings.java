/* Stand-in for the Baidu ad SDK (an ad service that no registry here serves): only what the app calls. */
package com.baidu.mobads.sdk.api;

/** The stand-in collects nothing, so the permission switches have nothing to guard. */
public class MobadsPermissionSettings {
    public static void setPermissionReadDeviceID(boolean allowed) {
    }

    public static void setPermissionAppList(boolean allowed) {
    }

    public static void setPermissionLocation(boolean allowed) {
    }

    public static void setPermissionStorage(boolean allowed) {
    }
}
