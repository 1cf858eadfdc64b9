/*
 * Keeps one default Gson, created eagerly, that the token store, the Retrofit converter and other
 * callers share.
 */
package com.calsalio.basic.utils;

import com.google.gson.Gson;

/**
 * The SDK's one Gson.
 */
public class GsonUtil {

    private static final GsonUtil INSTANCE = new GsonUtil();
    private final Gson gson = new Gson();

    public static GsonUtil getInstance() {
        return INSTANCE;
    }

    public Gson getGson() {
        return gson;
    }
}
