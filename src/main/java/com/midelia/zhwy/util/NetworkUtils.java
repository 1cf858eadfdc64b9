/*
 * Network checks: two of them read the active network from ConnectivityManager, and pingIpAddress
 * probes a host by running the system ping command.
 */
package com.midelia.zhwy.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.IOException;
import java.net.InetAddress;

import okhttp3.HttpUrl;

/**
 * Network state checks.
 */
public class NetworkUtils {

    public static boolean isConnectInternet(Context context) {
        NetworkInfo info = activeNetwork(context);
        // No active network gives null, hence false.
        return info != null && info.isConnected();
    }

    public static boolean isWifi(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * Sends one ping to host (waits at most one second); true when it answered. Blocks: call it
     * off the main thread. The server setting zhwy.server points it at that server's host; where
     * there is no ping command, an echo attempt (InetAddress.isReachable) stands for it.
     */
    public static boolean pingIpAddress(String host) {
        // With the property unset, String.valueOf gives "null", which HttpUrl cannot parse, so the
        // given host is kept; a property that parses as an http URL replaces host with its host
        // part.
        HttpUrl server = HttpUrl.parse(String.valueOf(System.getProperty(ServerRedirectInterceptor.SERVER_PROPERTY)));
        if (server != null) {
            host = server.host();
        }
        try {
            // -c 1 sends one packet and -w 1 ends the command after one second; exit status 0
            // means a reply came.
            Process process = Runtime.getRuntime().exec(new String[]{"ping", "-c", "1", "-w", "1", host});
            return process.waitFor() == 0;
        } catch (IOException e) {
            try {
                return InetAddress.getByName(host).isReachable(1000);
            } catch (IOException unreachable) {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
    }

    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }
}
