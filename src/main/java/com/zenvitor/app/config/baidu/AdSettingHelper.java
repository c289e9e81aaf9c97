/*
 * Reads a boolean switch through SharedPreferencesHelper, whose init must have run first. The
 * Boolean default makes it read with getBoolean, so an absent key returns defValue.
 */
package com.zenvitor.app.config.baidu;

import com.zenvitor.app.utils.SharedPreferencesHelper;

/**
 * 百度广告的设置项，存放在应用的偏好设置中，未设置时取默认值
 */
public class AdSettingHelper {
    private static final AdSettingHelper instance = new AdSettingHelper();

    public static AdSettingHelper getInstance() {
        return instance;
    }

    public boolean getBooleanFromSetting(String key, boolean defValue) {
        return (Boolean) SharedPreferencesHelper.getSharedPreference(key, defValue);
    }
}
