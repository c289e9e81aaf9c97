/*
 * Both methods use one static SharedPreferences that init must set first, or they throw
 * NullPointerException. put chooses the editor call from the value's runtime type and saves with
 * apply, which updates the in-memory values at once and writes the file in the background.
 * getSharedPreference checks types in the same order, so a value read with a default of the type
 * it was put with comes back unchanged.
 */
package com.zenvitor.app.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

/**
 * App-wide preferences in the file named by the "localeStore" config key. The type of the default
 * picks how a value is read; a JSONObject is kept as its JSON text.
 */
public class SharedPreferencesHelper {
    private static SharedPreferences sharedPreferences;

    public static void init(Context context) {
        sharedPreferences = context.getSharedPreferences(Constants.getConfigKey("localeStore"), Context.MODE_PRIVATE);
    }

    public static Object getSharedPreference(String key, Object defaultObject) {
        if (defaultObject instanceof Integer) {
            return sharedPreferences.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sharedPreferences.getLong(key, (Long) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sharedPreferences.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sharedPreferences.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof JSONObject) {
            String text = sharedPreferences.getString(key, null);
            // A missing key returns the given default object itself; stored text is parsed into a
            // new JSONObject on every read.
            return text == null ? defaultObject : JSON.parseObject(text);
        }
        // Reached for String or null defaults, which this cast requires.
        return sharedPreferences.getString(key, (String) defaultObject);
    }

    public static void put(String key, Object object) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof JSONObject) {
            editor.putString(key, ((JSONObject) object).toJSONString());
        } else {
            // String.valueOf stores a null value as the text "null", which a later String read
            // then returns instead of its default.
            editor.putString(key, String.valueOf(object));
        }
        editor.apply();
    }
}
