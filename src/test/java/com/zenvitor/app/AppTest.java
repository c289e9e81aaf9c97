/*
 * Checks startup wiring against the backend: the served config and the preferences file,
 * per-provider ad time records, the crash handler chain, and the screen and toast helpers. Each
 * test builds on the application Robolectric starts after AppTestBase has pointed it at the
 * backend.
 */
package com.zenvitor.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.WindowManager;
import android.widget.Toast;

import com.zenvitor.app.adManager.manager;
import com.zenvitor.app.config.ylh.ScreenUtils;
import com.zenvitor.app.config.ylh.ToastUtil;
import com.zenvitor.app.utils.Constants;
import com.zenvitor.app.utils.SharedPreferencesHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

public class AppTest extends AppTestBase {

    @Test
    public void startLoadsTheConfigAndOpensThePreferences() {
        // adReport can only equal this address if the config came from this backend, which puts
        // its own address into what it serves.
        assertEquals(backend.address(), Constants.getConfig("基础配置").getString("adReport"));
        SharedPreferencesHelper.put("token", "t-1");
        // Reading the file directly shows that put wrote to the file named by localeStore, "txdgr"
        // in the served config.
        assertEquals("t-1", RuntimeEnvironment.getApplication()
                .getSharedPreferences("txdgr", Context.MODE_PRIVATE).getString("token", null));
    }

    @Test
    public void preferencesAreReadByTheDefaultsType() {
        // As the reads below show, reward times are kept per reward name and then per provider,
        // and interstitial times per provider only.
        manager.updateAdLastTime(adProvider.csj, adType.reward, "金币");
        manager.updateAdLastTime(adProvider.csj, adType.inter, null);
        assertTrue(manager.getAdTimes(adType.reward).getJSONObject("金币").getLongValue("csj") > 0);
        assertTrue(manager.getAdTimes(adType.inter).getLongValue("csj") > 0);

        SharedPreferencesHelper.put("count", 3);
        // 3 went in with putInt, and the Integer default picks getInt, so Integer 3 comes back.
        assertEquals(3, SharedPreferencesHelper.getSharedPreference("count", 0));
        assertEquals(true, SharedPreferencesHelper.getSharedPreference("absent", true));
    }

    @Test
    public void crashOnAnotherThreadIsLoggedAndHandedOn() throws InterruptedException {
        // The app's start must already have made this handler the default.
        assertSame(appUnCatchExceptionHandler.getInstance(), Thread.getDefaultUncaughtExceptionHandler());
        List<Throwable> handedOn = new ArrayList<>();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> handedOn.add(e));
        // The default is now the recorder, not this handler, so init takes the recorder as the
        // handler to pass crashes to.
        appUnCatchExceptionHandler.getInstance().init();

        Thread crasher = new Thread(() -> {
            throw new IllegalStateException("boom");
        });
        // join returns only after the handler has run, because the JVM calls it on the dying
        // thread.
        crasher.start();
        crasher.join();

        assertEquals("boom", handedOn.get(0).getMessage());
        // The logged throwable being the very one handed on shows the same crash was both logged
        // and passed along.
        assertTrue(ShadowLog.getLogsForTag(appUnCatchExceptionHandler.class.getName()).stream()
                .anyMatch(log -> log.throwable == handedOn.get(0)));
    }

    @Test
    public void screenAndToastHelpers() throws InterruptedException {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // From the activity's starting orientation, one toggle gives landscape; two fullscreen
        // toggles set the flag and then clear it.
        ScreenUtils.toggleOrientation(activity);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        ScreenUtils.toggleFullscreen(activity);
        assertEquals(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ScreenUtils.toggleFullscreen(activity);
        assertEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);

        Thread worker = new Thread(() -> ToastUtil.s("from a worker"));
        worker.start();
        worker.join();
        // The worker's toast appears only once the main looper runs, so the looper is idled before
        // the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("from a worker", ShadowToast.getTextOfLatestToast());
        ToastUtil.l("on the main thread");
        assertEquals("on the main thread", ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
    }
}
