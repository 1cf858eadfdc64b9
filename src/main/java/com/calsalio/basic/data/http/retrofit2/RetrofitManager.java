/*
 * Gives Retrofit instances for the service interfaces. All of them share one lazily built
 * OkHttpClient, while each call builds a new Retrofit on the host that is current at that moment.
 */
package com.calsalio.basic.data.http.retrofit2;

import com.calsalio.basic.constact.AppGlobalHost;
import com.calsalio.basic.data.http.okhttp.util.OkHttpTag;
import com.calsalio.basic.utils.GsonUtil;
import com.midelia.zhwy.util.ServerRedirectInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit on the current C-Life host (AppGlobalHost), with Gson and RxJava 1; one client for all.
 */
public class RetrofitManager {

    private static OkHttpClient client;

    /**
     * synchronized makes the null check and the creation atomic, so concurrent first calls still
     * make one client and share its connection pool.
     */
    public static synchronized Retrofit getRetrofit(OkHttpTag tag) {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .addInterceptor(new ServerRedirectInterceptor())
                    .build();
        }
        // Built per call, so a host changed through setHost applies to the next instance; Retrofit
        // requires the base URL to end with '/'.
        return new Retrofit.Builder()
                .baseUrl(AppGlobalHost.getHost())
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(GsonUtil.getInstance().getGson()))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }
}
