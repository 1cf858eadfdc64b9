/*
 * Gives the app one lazily built SelrorelRetrofit and reaches the API services through it.
 * postForm sends a plain form POST on the same client.
 */
package com.midelia.zhwy;

import com.selrorel.lib.restapi.BasicCommonApi;
import com.selrorel.lib.restapi.CommonApi;
import com.selrorel.lib.restapi.GsBasicApi;
import com.selrorel.lib.restapi.ParkinglotApi;
import com.selrorel.lib.restapi.PropertyApi;
import com.selrorel.lib.restapi.TvboxApi;

import java.util.Map;

import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Request;

/**
 * Builds the one SelrorelRetrofit on first use and hands out its APIs.
 */
public class SelrorelFactory {

    private static SelrorelRetrofit retrofit;

    /**
     * Synchronized, so threads racing on first use all get the same instance.
     */
    public static synchronized SelrorelRetrofit getRetrofit() {
        if (retrofit == null) {
            retrofit = new SelrorelRetrofit();
        }
        return retrofit;
    }

    /**
     * Each accessor goes through getRetrofit, so the first API use builds the retrofit.
     */
    public static PropertyApi getPropertySingleton() {
        return getRetrofit().getPropertyService();
    }

    public static BasicCommonApi getBasicCommonApiSingleton() {
        return getRetrofit().getBasicCommonApi();
    }

    public static CommonApi getCommonSingleton() {
        return getRetrofit().getCommonService();
    }

    public static GsBasicApi getGsBasicApiSingleton() {
        return getRetrofit().getGsBasicApi();
    }

    public static TvboxApi getsTvboxApiSingleton() {
        return getRetrofit().getTvboxApi();
    }

    public static ParkinglotApi getsParkinglotApiSingleton() {
        return getRetrofit().getParkinglotApi();
    }

    /** Posts params as a form to url on the app's client; the answer goes to callback on OkHttp's thread. */
    public static void postForm(String url, Map<String, String> params, Callback callback) {
        FormBody.Builder form = new FormBody.Builder();
        // Each entry becomes one form field, and an empty map still posts, with an empty body.
        for (Map.Entry<String, String> param : params.entrySet()) {
            form.add(param.getKey(), param.getValue());
        }
        Request request = new Request.Builder().url(url).post(form.build()).build();
        // enqueue returns at once, so postForm never blocks the caller, and failures too arrive
        // only through callback.
        getRetrofit().getOkHttpClient().newCall(request).enqueue(callback);
    }
}
