/*
 * An OkHttp interceptor that reads the property again on every request. Setting or clearing it
 * takes effect from the next call without rebuilding the client.
 */
package com.midelia.zhwy.util;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The one setting that points every server the app names at another one: when the system
 * property zhwy.server holds a base URL (such as http://127.0.0.1:8080), each request goes to
 * that scheme, host and port with its own path and query. Unset, the code's URLs stay as they are.
 */
public class ServerRedirectInterceptor implements Interceptor {

    public static final String SERVER_PROPERTY = "zhwy.server";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String server = System.getProperty(SERVER_PROPERTY);
        // A value that HttpUrl cannot parse gives null, and the request then goes out unchanged,
        // just as when the property is unset.
        HttpUrl target = server == null ? null : HttpUrl.parse(server);
        if (target != null) {
            HttpUrl url = request.url().newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build();
            request = request.newBuilder().url(url).build();
        }
        return chain.proceed(request);
    }
}
