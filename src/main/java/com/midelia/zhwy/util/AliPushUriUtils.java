/*
 * Appends a time-limited auth_key to a push address by signing its path together with the expiry.
 */
package com.midelia.zhwy.util;

import com.midelia.zhwy.youzaiyunsdk.twoway.util.Md5Util;

import java.net.URI;

/**
 * Signs a live push address: auth_key = expiry-0-0-md5(path-expiry-0-0), the expiry being now plus
 * the given milliseconds, in seconds.
 */
public class AliPushUriUtils {

    public static String makePashUrl(String addr, long validMillis) {
        if (addr == null) {
            return null;
        }
        // Example: now 1,000,000 ms and validMillis 60,000 give an expiry of 1060 seconds.
        long expiry = (System.currentTimeMillis() + validMillis) / 1000;
        // Only the path is signed; the host and query take no part in the key.
        String path = URI.create(addr).getPath();
        String key = expiry + "-0-0-" + Md5Util.md5(path + "-" + expiry + "-0-0");
        // The key joins an existing query with & or starts one with ?.
        return addr + (addr.contains("?") ? "&" : "?") + "auth_key=" + key;
    }
}
