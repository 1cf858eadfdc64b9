/*
 * Keeps the base URL as mutable static state, so setHost changes it for every later request and
 * page built from it.
 */
package com.calsalio.basic.constact;

/**
 * The C-Life server the SDK talks to.
 */
public class AppGlobalHost {

    private static String host = "https://api.clife.cn/";

    public static String getHost() {
        return host;
    }

    public static void setHost(String host) {
        AppGlobalHost.host = host;
    }
}
