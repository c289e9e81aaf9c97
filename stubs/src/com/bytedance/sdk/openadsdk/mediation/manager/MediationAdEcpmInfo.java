/* Stand-in for the CSJ ad SDK (an ad service that no registry here serves): only what the app calls. */
package com.bytedance.sdk.openadsdk.mediation.manager;

public class MediationAdEcpmInfo {
    private final String slotId;
    private final String requestId;

    MediationAdEcpmInfo(String slotId, String requestId) {
        this.slotId = slotId;
        this.requestId = requestId;
    }

    /** The stand-in bids nothing: every show is worth 0. */
    public String getEcpm() {
        return "0";
    }

    /**
     * Always "pangle" here; the real info names the network that served.
     */
    public String getSdkName() {
        return "pangle";
    }

    public String getSlotId() {
        return slotId;
    }

    public String getRequestId() {
        return requestId;
    }
}
