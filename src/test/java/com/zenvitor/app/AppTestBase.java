package com.zenvitor.app;

import com.zenvitor.backend.BackendServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

/** Starts the backend stand-in and points the app at it before Robolectric creates GeneralApplication. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws IOException {
        ShadowLog.stream = System.out;
        backend = new BackendServer(0);
        System.setProperty("zenvitor.appUrl", backend.address() + "/appcfg/getAppConfig");
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /** The next report that reaches the backend, or null when none comes within the wait. */
    protected static String nextReport(int seconds) throws InterruptedException {
        return backend.reports.poll(seconds, TimeUnit.SECONDS);
    }
}
