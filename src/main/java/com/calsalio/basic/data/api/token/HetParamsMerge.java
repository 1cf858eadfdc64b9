/*
 * Collects request fields, then getParams adds the shared fields and signs them all. The path and
 * flags are read only when getParams runs, so set them before calling it. getParams returns the
 * live map, so a later add changes what a caller already holds.
 */
package com.calsalio.basic.data.api.token;

import com.calsalio.open.lib.auth.HetAuthMess;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Map;
import java.util.TreeMap;

/**
 * Builds a request's form: the caller's fields plus the appId and, as flagged, the timestamp, the
 * stored access token and a sign (MD5 of the path, the sorted fields and the app key).
 */
public class HetParamsMerge {

    /**
     * TreeMap keeps keys in ascending order, so the sign string always lists fields
     * alphabetically, whatever order add was called in.
     */
    private final Map<String, String> params = new TreeMap<>();
    private String path = "";
    private boolean https, sign, accessToken, timeStamp;

    public HetParamsMerge add(String key, String value) {
        params.put(key, value);
        return this;
    }

    public HetParamsMerge setPath(String path) {
        this.path = path;
        return this;
    }

    public HetParamsMerge isHttps(boolean https) {
        this.https = https;
        return this;
    }

    public HetParamsMerge sign(boolean sign) {
        this.sign = sign;
        return this;
    }

    public HetParamsMerge accessToken(boolean accessToken) {
        this.accessToken = accessToken;
        return this;
    }

    public HetParamsMerge timeStamp(boolean timeStamp) {
        this.timeStamp = timeStamp;
        return this;
    }

    public Map<String, String> getParams() {
        params.put("appId", HetAuthMess.getInstance().getAppId());
        if (timeStamp) {
            params.put("timestamp", String.valueOf(System.currentTimeMillis()));
        }
        // The token is added only when one is stored; with none stored, the request goes out
        // without accessToken.
        if (accessToken && TokenManager.getInstance().getAuthModel() != null) {
            params.put("accessToken", TokenManager.getInstance().getAuthModel().getAccessToken());
        }
        if (sign) {
            StringBuilder sb = new StringBuilder(path);
            // appId, timestamp and accessToken were put before this loop, so they are signed too.
            // Example: path a/b with fields appId=1 and x=2 gives a/bappId=1&x=2& followed by the
            // app key.
            for (Map.Entry<String, String> e : params.entrySet()) {
                sb.append(e.getKey()).append('=').append(e.getValue()).append('&');
            }
            params.put("sign", md5(sb.append(HetAuthMess.getInstance().getAppKey()).toString()));
        }
        return params;
    }

    private static String md5(String s) {
        try {
            // Signum 1 keeps the number non-negative, and %032x left-pads with zeros, so a digest
            // starting with zero bits still yields 32 hex characters.
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"))));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
