/*
 * Makes a request timestamp and its MD5 sign, and holds three screens that only set their window
 * titles.
 */
package zhwy.midelia.com.lianyalib;

import android.app.Activity;
import android.os.Bundle;

import java.math.BigInteger;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Helpers for the LianYa home API.
 */
public class LianYaApi {

    /**
     * Request timestamp and the sign made from it.
     */
    public static class Shijiancuo {

        /** The current Unix time in seconds, sent as "timestamp". */
        public static long Shijiancuozai() {
            // Integer division drops the milliseconds, e.g. 1,700,000,000,999 ms gives
            // 1,700,000,000.
            return System.currentTimeMillis() / 1000;
        }

        /** The "sign": MD5 hex of the current timestamp (the same second as Shijiancuozai()). */
        public static String getMd50() {
            try {
                // Reads the clock again, so a caller pairing it with its own Shijiancuozai() call
                // gets matching values only within the same second.
                byte[] digest = MessageDigest.getInstance("MD5")
                        .digest(String.valueOf(Shijiancuozai()).getBytes(Charset.forName("UTF-8")));
                // Signum 1 keeps the number positive; %032x restores the leading zeros BigInteger
                // drops, so the sign is always 32 hex digits.
                return String.format("%032x", new BigInteger(1, digest));
            } catch (NoSuchAlgorithmException e) {
                // MD5 must be present on every Java platform, so this is not expected to happen.
                throw new IllegalStateException(e);
            }
        }
    }

    /** LianYa Wi-Fi connection screen (viewCode lianYaWifi). */
    public static class LianYaConnectWifiActivity extends Activity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Sets the window title only; no layout is inflated.
            setTitle("联雅WiFi连接");
        }
    }

    /** LianYa live TV screen (viewCode lianYaTvShow). */
    public static class LianYaTvLiveActivity extends Activity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setTitle("联雅电视直播");
        }
    }

    /** LianYa films on demand screen (viewCode lianYaFilmShow). */
    public static class LianYaMoviesActivity extends Activity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setTitle("联雅电影点播");
        }
    }
}
