/*
 * Each test class gets its own backend on a free port, which the app learns through the
 * zenvitor.appUrl property, plus helpers that wait on the reports the backend queues.
 */
package com.zenvitor.app;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zenvitor.backend.BackendServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/** Starts the backend stand-in and points the app at it before Robolectric creates GeneralApplication. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws IOException {
        // App log output goes to stdout.
        ShadowLog.stream = System.out;
        // Port 0 lets the system choose the port; address() reads the real one back.
        backend = new BackendServer(0);
        // Set here because Robolectric creates the application for each test, after this method
        // has run.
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

    /**
     * The three reports of one played ad (show, video complete, close), sent in the background in
     * any order: the /ads/record body under "record", each /ads/status body under its status.
     */
    protected static Map<String, JSONObject> playReports() throws InterruptedException {
        Map<String, JSONObject> reports = new HashMap<>();
        for (int i = 0; i < 3; i++) {
            String report = nextReport(10);
            // Each report is "path body", so the JSON starts after the first space. A report still
            // missing after 10 s is null and fails the test here.
            JSONObject body = JSON.parseObject(report.substring(report.indexOf(' ') + 1));
            reports.put(report.startsWith("/ads/record") ? "record" : body.getString("status"), body);
        }
        return reports;
    }
}
