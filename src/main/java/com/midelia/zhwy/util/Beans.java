/*
 * Converts between objects and JSON through one shared Gson instance.
 */
package com.midelia.zhwy.util;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

/**
 * Bean helpers over Gson.
 */
public class Beans {

    private static final Gson GSON = new Gson();

    /**
     * Copies the properties of source into a new bean of the given class (same JSON names).
     */
    public static <T> T createBean(Object source, Class<T> clazz) {
        // Going through a JSON tree matches fields by their serialized names; fields of source
        // with no counterpart in clazz are dropped.
        return GSON.fromJson(GSON.toJsonTree(source), clazz);
    }

    public static <T> T str2Bean(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    /**
     * The value of a top-level key of a JSON object, or null when it has none.
     */
    public static JsonElement getValueFromJson(String json, String key) {
        // json must hold a JSON object at its top level; anything else makes getAsJsonObject
        // throw.
        return new JsonParser().parse(json).getAsJsonObject().get(key);
    }
}
