// Stand-in for okhttputils 2.6's StringCallback: the callbacks of a request answered with text, written for this project.
package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public abstract class StringCallback {

    /** Main thread, before the request is sent. */
    public void onBefore(Request request, int id) {
    }

    /** OkHttp's thread, with the open response; false makes the request fail. */
    public boolean validateReponse(Response response, int id) {
        return response.isSuccessful();
    }

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(String response, int id);

    /** Main thread, after onResponse or onError. */
    public void onAfter(int id) {
    }
}
