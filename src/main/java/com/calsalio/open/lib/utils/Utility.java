/*
 * Helpers for the auth flow: hashing an app's signing certificate and splitting a redirect URL
 * into decoded key-value pairs.
 */
package com.calsalio.open.lib.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;

import java.math.BigInteger;
import java.net.URLDecoder;
import java.security.MessageDigest;

public class Utility {

    /** MD5 hex of the package's first signing certificate, or "" when it has none. */
    public static String getSign(Context context, String pkg) {
        try {
            // Any failure, such as an unknown package, falls to the catch and yields an empty
            // string.
            Signature[] signatures = context.getPackageManager().getPackageInfo(pkg, PackageManager.GET_SIGNATURES).signatures;
            if (signatures == null || signatures.length == 0) {
                return "";
            }
            // Only the first certificate is hashed, and %032x zero-pads the result to 32 hex
            // digits.
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(signatures[0].toByteArray())));
        } catch (Exception e) {
            return "";
        }
    }

    /** The URL's query and fragment parameters, decoded. */
    public static Bundle parseUrl(String url) {
        Bundle values = new Bundle();
        // Parameters start after '?', or after '#' when there is no '?'. Example:
        // cb?code=a%20b#state=x splits on & and # into code = a b and state = x.
        int q = url.indexOf('?');
        if (q < 0) {
            q = url.indexOf('#');
        }
        if (q >= 0) {
            for (String pair : url.substring(q + 1).split("[&#]")) {
                int eq = pair.indexOf('=');
                // Pairs with no '=' or an empty key are skipped, and a repeated key keeps its last
                // value.
                if (eq > 0) {
                    try {
                        // A pair that fails to decode is dropped silently, and '+' decodes to a
                        // space.
                        values.putString(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                    } catch (Exception ignored) {
                    }
                }
            }
        }
        return values;
    }
}
