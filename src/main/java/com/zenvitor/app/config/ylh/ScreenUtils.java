/*
 * Static helpers that flip an activity's screen state: each reads the current orientation or
 * window fullscreen flag and requests the opposite one.
 */
package com.zenvitor.app.config.ylh;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.view.WindowManager;

public class ScreenUtils {

    // 切换横竖屏
    public static void toggleOrientation(Activity activity) {
        int currentOrientation = activity.getResources().getConfiguration().orientation;
        // Only portrait and landscape are handled, so any other configuration value, such as
        // undefined, leaves the requested orientation untouched.
        if (currentOrientation == Configuration.ORIENTATION_PORTRAIT) {
            // 横屏
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else if (currentOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            // 竖屏
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    // 切换全屏
    public static void toggleFullscreen(Activity activity) {
        // Masking the window flags with FLAG_FULLSCREEN tests only that bit, so other flags set on
        // the window do not affect the result.
        boolean isFullscreen = (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) == WindowManager.LayoutParams.FLAG_FULLSCREEN;
        // Clearing or setting just this one flag leaves every other window flag as it was.
        if (isFullscreen) {
            // 取消全屏
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            // 设置全屏
            activity.getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }


}
