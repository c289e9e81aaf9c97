/*
 * Application subclass that holds process-wide static handles: the application context, captured
 * as early as attachBaseContext, the instance itself, and the current MainActivity paired with an
 * IWXAPI handle rebuilt whenever that activity is set. Startup runs attachBaseContext, then
 * onCreate. onCreate installs the crash handler, blocks until Constants.init finishes on a worker
 * thread, and only then initializes SharedPreferencesHelper. It also collects Build fields into
 * JSON and reports whether the OS is a preview build.
 */
package com.zenvitor.app;

import android.app.Application;
import android.content.Context;
import android.hardware.SensorManager;
import android.os.Build;

import androidx.multidex.MultiDex;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zenvitor.app.utils.Constants;
import com.zenvitor.app.utils.SharedPreferencesHelper;
import com.zenvitor.app.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.openapi.IWXAPI;

public class GeneralApplication extends Application {
    private static Context context;
    /**
     * Null until setMainActivity runs.
     */
    public static MainActivity mainActivity = null;
    public static IWXAPI sApi = null;
    private static SensorManager sm;
    public static MainActivity getMainActivity(){
        return mainActivity;
    }
    /**
     * Each call replaces sApi with the handle initWxApi returns for the new activity, so the two
     * stay paired.
     */
    public static void setMainActivity(MainActivity activity) {
        mainActivity = activity;
        sApi= WXEntryActivity.initWxApi(activity);
    }

    private static GeneralApplication appInstance;


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Set here rather than in onCreate so getAppContext already returns this instance during
        // the earliest startup code.
        GeneralApplication.context = this;
        // Must run in attachBaseContext so secondary dex files are loaded before any class in them
        // is needed.
        MultiDex.install(this);
    }

    /**
     * Returns a fresh JSON object of Build fields, with the Build.VERSION fields nested under the
     * VERSION key.
     */
    private JSONObject getDeviceProps(){
        JSONObject deviceProps = JSON.parseObject("{}");
        deviceProps.put("BRAND", Build.BRAND );
        deviceProps.put("MODEL", Build.MODEL);
        deviceProps.put("BOARD", Build.BOARD);
        deviceProps.put("MANUFACTURER", Build.MANUFACTURER);
        deviceProps.put("BOOTLOADER", Build.BOOTLOADER);
        deviceProps.put("DEVICE", Build.DEVICE);
        deviceProps.put("DISPLAY", Build.DISPLAY);
        deviceProps.put("FINGERPRINT", Build.FINGERPRINT);
        deviceProps.put("HARDWARE", Build.HARDWARE);
        deviceProps.put("HOST", Build.HOST);
        deviceProps.put("ID", Build.ID);
        deviceProps.put("PRODUCT", Build.PRODUCT);
        deviceProps.put("SUPPORTED_32_BIT_ABIS", Build.SUPPORTED_32_BIT_ABIS);
        deviceProps.put("SUPPORTED_64_BIT_ABIS", Build.SUPPORTED_64_BIT_ABIS);
        deviceProps.put("SUPPORTED_ABIS", Build.SUPPORTED_ABIS);
        deviceProps.put("TAGS", Build.TAGS);
        deviceProps.put("TYPE", Build.TYPE);
        JSONObject deviceVersion = JSON.parseObject("{}");
        deviceVersion.put("SDK_INT", Build.VERSION.SDK_INT);
        deviceVersion.put("PREVIEW_SDK_INT", Build.VERSION.PREVIEW_SDK_INT);
        deviceVersion.put("BASE_OS", Build.VERSION.BASE_OS);
        deviceVersion.put("CODENAME", Build.VERSION.CODENAME);
        deviceVersion.put("INCREMENTAL", Build.VERSION.INCREMENTAL);
        deviceVersion.put("RELEASE", Build.VERSION.RELEASE);
        deviceVersion.put("SECURITY_PATCH", Build.VERSION.SECURITY_PATCH);
        deviceProps.put("VERSION", deviceVersion);

        return deviceProps;
    }
    private void fetchAppInfo(String oaid){
        JSONObject deviceProps = getDeviceProps();
        deviceProps.put("OAID", oaid);
    }
    @Override
    public void onCreate() {
        super.onCreate();
        appInstance = this;

        // 初始化全局异常奔溃
        appUnCatchExceptionHandler.getInstance().init();

        // The join below makes this synchronous: onCreate waits until Constants.init returns, so
        // SharedPreferencesHelper.init and everything after it see initialized constants.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                Constants.init();
            }
        });

        thread.start();
        try {
            thread.join();
        } catch (InterruptedException ex) {
            // An interrupt while waiting aborts startup instead of continuing with constants
            // possibly uninitialized.
            throw new RuntimeException(ex);
        }
        SharedPreferencesHelper.init(this);

    }

    public static Context getAppContext(){
        return context;
    }

    public static GeneralApplication getApplication() {
        return appInstance;
    }

    /**
     * PREVIEW_SDK_INT:如果是发行版SDK,那么值为0
     */
    public static int getPreviewSDKInt() {
        // PREVIEW_SDK_INT exists only from API 23, so older devices take the fallback 0, the same
        // value a release build reports.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            try {
                return android.os.Build.VERSION.PREVIEW_SDK_INT;
            } catch (Throwable e) {
                return 0;
            }
        }
        return 0;
    }
}
