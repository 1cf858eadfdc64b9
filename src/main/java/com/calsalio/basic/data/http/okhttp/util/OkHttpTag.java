/*
 * Wraps a caller's name, and toString gives it back unchanged, so the tag prints as the plain
 * name.
 */
package com.calsalio.basic.data.http.okhttp.util;

/**
 * Names the caller of a request, so its calls can be told apart.
 */
public class OkHttpTag {
    private final String tag;

    public OkHttpTag(String tag) {
        this.tag = tag;
    }

    @Override
    public String toString() {
        return tag;
    }
}
