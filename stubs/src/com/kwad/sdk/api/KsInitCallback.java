/* Stand-in for the Kuaishou ad SDK (an ad service that no registry here serves): only what the app calls. */
package com.kwad.sdk.api;

public interface KsInitCallback {
    void onSuccess();

    void onFail(int code, String msg);
}
