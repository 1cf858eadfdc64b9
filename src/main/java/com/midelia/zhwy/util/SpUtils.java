/*
 * Wraps one private preferences file, always opened through the application context. Every write
 * goes through a new editor and apply(), which returns at once and saves in the background. Write
 * and read a key with the same type, because reading a key with another type's getter throws
 * ClassCastException.
 */
package com.midelia.zhwy.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Values in the SharedPreferences file "config".
 */
public class SpUtils {

    private static final String FILE_NAME = "config";

    public static void putString(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    public static void putInt(Context context, String key, int value) {
        sp(context).edit().putInt(key, value).apply();
    }

    public static void putBoolean(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }

    /**
     * Stores value by its type: String, Integer, Boolean, Float or Long (others as their text).
     */
    public static void putSharedPreferences(Context context, String key, Object value) {
        SharedPreferences.Editor editor = sp(context).edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            // Anything not matched, String included, is stored as its String.valueOf text, so a
            // null value is stored as the text "null".
            editor.putString(key, String.valueOf(value));
        }
        editor.apply();
    }

    /**
     * Reads key with the type of defaultValue, which it returns when the key is absent.
     */
    public static Object getSharedPreferences(Context context, String key, Object defaultValue) {
        SharedPreferences sp = sp(context);
        // The default's runtime type picks the getter. Pass 0 for a key written as an int; passing
        // 0L for that key throws ClassCastException.
        if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        }
        // A String default or any other type falls through to here. The result is then a String
        // even when the default was, say, a Double, and a null default gives null when the key is
        // absent.
        return sp.getString(key, defaultValue == null ? null : String.valueOf(defaultValue));
    }

    private static SharedPreferences sp(Context context) {
        return context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }
}
