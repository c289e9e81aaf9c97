/*
 * One shared instance sits in front of whatever default uncaught-exception handler was in place
 * when init() ran. init() must run before a crash for the hand-off to happen. Calling it again
 * after another handler has taken over makes that handler the successor.
 */
package com.zenvitor.app;

import android.util.Log;

/**
 * Logs every uncaught crash, then hands it on to the handler that was the default before.
 */
public class appUnCatchExceptionHandler implements Thread.UncaughtExceptionHandler {
    private static final appUnCatchExceptionHandler instance = new appUnCatchExceptionHandler();
    private Thread.UncaughtExceptionHandler defaultHandler;

    public static appUnCatchExceptionHandler getInstance() {
        return instance;
    }

    public void init() {
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        // A second init must not make this handler its own successor.
        if (current != this) {
            defaultHandler = current;
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        Log.e(appUnCatchExceptionHandler.class.getName(), "未捕获异常，线程：" + thread.getName(), ex);
        // With no earlier default, the throwable is only logged.
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);
        }
    }
}
