/* Stand-in for the CSJ ad SDK (an ad service that no registry here serves): only what the app calls. */
package com.bytedance.sdk.openadsdk;

public enum TTAdLoadType {
    PRELOAD
}
