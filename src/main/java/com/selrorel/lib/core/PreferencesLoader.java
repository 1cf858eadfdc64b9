/*
 * A static front end over one private SharedPreferences file: init opens it, and every other call
 * goes through the AppPreferences wrapper kept in sAppPreferences. init must run before any other
 * call, because the wrapper is null until then.
 */
package com.selrorel.lib.core;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * App-wide key/value store: objects are kept as Gson JSON, plain strings as they are.
 */
public class PreferencesLoader {
    private static final String PREFS_NAME = "selrorel_prefs";
    private static final Gson GSON = new Gson();
    private static AppPreferences sAppPreferences;

    public static void init(Context context) {
        // The application context is used, so the preferences hold no reference to a shorter-lived
        // context.
        sAppPreferences = new AppPreferences(context.getApplicationContext()
                .getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE));
    }

    public static AppPreferences getAppPreferences() {
        return sAppPreferences;
    }

    public static void setObject(String key, Object object) {
        // Storing null removes the key, so getObject then returns null for it.
        if (object == null) {
            sAppPreferences.remove(key);
        } else {
            sAppPreferences.put(key, GSON.toJson(object));
        }
    }

    public static <T> T getObject(String key, Class<T> clazz) {
        String json = sAppPreferences.getString(key, null);
        if (json == null) {
            return null;
        }
        // Gson parses into clazz only, so the element types of a generic collection are not
        // restored.
        return GSON.fromJson(json, clazz);
    }

    public static class AppPreferences {
        private final SharedPreferences sp;

        AppPreferences(SharedPreferences sp) {
            this.sp = sp;
        }

        public void put(String key, String value) {
            // apply updates memory at once and writes the file in the background, so a read right
            // after put sees the new value.
            sp.edit().putString(key, value).apply();
        }

        public String getString(String key, String defValue) {
            return sp.getString(key, defValue);
        }

        public void remove(String key) {
            sp.edit().remove(key).apply();
        }
    }
}
