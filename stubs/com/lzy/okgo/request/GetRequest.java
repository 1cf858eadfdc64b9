// Stand-in for OkGo 3's GetRequest: one GET run by OkHttp 3 on its own thread, callbacks on the main thread, written for this project.
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class GetRequest<T> {

    private final OkHttpClient client;
    private final String url;
    private Object tag;

    public GetRequest(OkHttpClient client, String url) {
        this.client = client;
        this.url = url;
    }

    public GetRequest<T> tag(Object tag) {
        this.tag = tag;
        return this;
    }

    public void execute(final Callback<T> callback) {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        Request request = new Request.Builder().url(url).tag(tag).build();
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                post(e, null);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                try {
                    if (!response.isSuccessful()) {
                        post(new IOException("HTTP " + response.code()), null);
                        return;
                    }
                    post(null, callback.convertResponse(response));
                } catch (Throwable t) {
                    post(t, null);
                } finally {
                    response.close();
                }
            }

            private void post(final Throwable error, final T body) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (error == null) {
                            callback.onSuccess(new Response<>(body, null));
                        } else {
                            callback.onError(new Response<T>(null, error));
                        }
                    }
                });
            }
        });
    }
}
