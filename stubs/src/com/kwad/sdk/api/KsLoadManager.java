/* Stand-in for the Kuaishou ad SDK (an ad service that no registry here serves): only what the app calls. */
package com.kwad.sdk.api;

/** The app loads no Kuaishou ad yet, so the stand-in's load manager has no load calls. */
public interface KsLoadManager {
}
