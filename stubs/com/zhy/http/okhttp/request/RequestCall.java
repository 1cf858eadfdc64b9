// Stand-in for okhttputils 2.6's RequestCall: runs a built request on OkHttp 3, callbacks on the main thread, written for this project.
package com.zhy.http.okhttp.request;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * onBefore, then the call; validateReponse runs on OkHttp's thread with the open response, and a
 * valid response's body is read there as a string. onResponse or onError follow on the main thread,
 * then onAfter. The request id is always 0.
 */
public class RequestCall {

    private static final int ID = 0;

    private final OkHttpClient client;
    private final Request request;

    public RequestCall(OkHttpClient client, Request request) {
        this.client = client;
        this.request = request;
    }

    public void execute(final StringCallback callback) {
        // A null callback throws here once a callback runs, whereas okhttputils falls back to an
        // empty default callback.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onBefore(request, ID);
            }
        });
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                finish(call, e, null);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // Unlike okhttputils, a response that arrives for a cancelled call is not
                    // turned into an error here.
                    if (!callback.validateReponse(response, ID)) {
                        finish(call, new IOException("request failed, response code " + response.code()), null);
                        return;
                    }
                    finish(call, null, response.body().string());
                } catch (Exception e) {
                    finish(call, e, null);
                } finally {
                    response.close();
                }
            }

            private void finish(final Call call, final Exception error, final String body) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (error == null) {
                            callback.onResponse(body, ID);
                        } else {
                            callback.onError(call, error, ID);
                        }
                        callback.onAfter(ID);
                    }
                });
            }
        });
    }
}
