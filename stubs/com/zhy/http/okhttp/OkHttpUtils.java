// Stand-in for okhttputils 2.6's OkHttpUtils: starts form POST and GET builders run by OkHttp 3, written for this project.
package com.zhy.http.okhttp;

import com.zhy.http.okhttp.builder.OkHttpRequestBuilder;

import okhttp3.OkHttpClient;

public final class OkHttpUtils {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    private OkHttpUtils() {
    }

    public static OkHttpRequestBuilder post() {
        return new OkHttpRequestBuilder(CLIENT, true);
    }

    public static OkHttpRequestBuilder get() {
        return new OkHttpRequestBuilder(CLIENT, false);
    }
}
