/*
 * Asserts nothing. Each pass of the loop takes the next started-activity intent recorded by the
 * application's shadow and builds that activity, so activities those start in turn are opened too,
 * until none remain.
 */
package com.zenvitor.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The host's part of a run (mvn -B test -Dtest=AppLaunch): Robolectric creates GeneralApplication
 * against the backend stand-in, opens MainActivity and each activity the app asks the system to start.
 * The app's log and what the backend receives are printed as they come.
 */
public class AppLaunch extends AppTestBase {

    @Test
    public void launch() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            System.out.println("launch: starting " + next.getComponent().getClassName());
            Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                    .setup();
        }
        // Runs pending main-looper tasks; the sleep gives background reports time to reach the
        // backend and be printed.
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(1000);
    }
}
