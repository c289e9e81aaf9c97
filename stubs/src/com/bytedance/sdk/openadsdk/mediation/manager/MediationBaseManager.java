/* Stand-in for the CSJ ad SDK (an ad service that no registry here serves): only what the app calls. */
package com.bytedance.sdk.openadsdk.mediation.manager;

import java.util.UUID;

public class MediationBaseManager {
    private MediationAdEcpmInfo showEcpm;

    public MediationBaseManager(String slotId) {
        // The request id is random here, not issued by a server.
        showEcpm = new MediationAdEcpmInfo(slotId, UUID.randomUUID().toString());
    }

    /** The slot that was loaded, with this load's request id; null once destroyed. */
    public MediationAdEcpmInfo getShowEcpm() {
        return showEcpm;
    }

    public void destroy() {
        showEcpm = null;
    }
}
