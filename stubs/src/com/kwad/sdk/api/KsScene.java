/* Stand-in for the Kuaishou ad SDK (an ad service that no registry here serves): only what the app calls. */
package com.kwad.sdk.api;

public class KsScene {

    public static class Builder {
        /**
         * Here posId is dropped, unlike the real builder.
         */
        public Builder(long posId) {
        }

        public Builder setBackUrl(String backUrl) {
            return this;
        }
    }
}
