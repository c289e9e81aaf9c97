/*
 * Shows short or long toasts from any thread while keeping at most one on screen. s and l call
 * showToast directly on the main thread and otherwise post it to a main-looper Handler, so through
 * them the shared sToast is touched only on the main thread.
 */
package com.zenvitor.app.config.ylh;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.zenvitor.app.GeneralApplication;

public class ToastUtil {

    //获取Looper.getMainLooper()主线程的looper对象
    private static final Looper sMainLooper = Looper.getMainLooper();

    /**
     * 将主线程的looper对象传进去，创建一个主线程的Handler对象，
     * 用于从非主线程把Toast投递到主线程显示。
     */
    private static final Handler sMainHandler = new Handler(sMainLooper);
    private static volatile Toast sToast = null;

    //短长时间的Toast显示
    public static void s(String message) {
        //Thread.currentThread()获取当前线程对象,getThread()获取的是Looper当前所绑定的线程
        if (Thread.currentThread() == sMainLooper.getThread()) {
            showToast(message, Toast.LENGTH_SHORT);
        } else {
            // Posting defers the toast to the main thread, because the calling thread here is a
            // different one.
            sMainHandler.post(() -> {
                showToast(message, Toast.LENGTH_SHORT);
            });
        }
    }

    public static void l(String message) {
        if (Thread.currentThread() == sMainLooper.getThread()) {
            showToast(message, Toast.LENGTH_LONG);
        } else {
            sMainHandler.post(() -> {
                showToast(message, Toast.LENGTH_LONG);
            });
        }
    }

    private static void showToast(String message, int duration) {
        // Cancelling the previous toast first makes a new message replace it rather than queue
        // behind it.
        if (sToast != null) {
            sToast.cancel();
            sToast = null;
        }
        sToast = Toast.makeText(GeneralApplication.getAppContext(), message, duration);
        sToast.show();
    }
}
