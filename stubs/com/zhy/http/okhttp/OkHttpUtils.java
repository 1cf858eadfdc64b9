// Stand-in for okhttputils 2.6's OkHttpUtils: starts form POST and GET builders run by OkHttp 3, written for this project.
package com.zhy.http.okhttp;

import com.zhy.http.okhttp.builder.OkHttpRequestBuilder;

import okhttp3.OkHttpClient;

public final class OkHttpUtils {

    private static OkHttpClient client = new OkHttpClient();

    private OkHttpUtils() {
    }

    /** Runs the requests through the given client (the app's, with its interceptors). */
    public static void initClient(OkHttpClient okHttpClient) {
        // Replaces the client on every call, null included; okhttputils keeps the first client it
        // set and ignores later initClient calls.
        client = okHttpClient;
    }

    public static OkHttpRequestBuilder post() {
        return new OkHttpRequestBuilder(client, true);
    }

    public static OkHttpRequestBuilder get() {
        return new OkHttpRequestBuilder(client, false);
    }
}
