package zhwy.midelia.com.lianyalib;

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
            return System.currentTimeMillis() / 1000;
        }

        /** The "sign": MD5 hex of the current timestamp (the same second as Shijiancuozai()). */
        public static String getMd50() {
            try {
                byte[] digest = MessageDigest.getInstance("MD5")
                        .digest(String.valueOf(Shijiancuozai()).getBytes(Charset.forName("UTF-8")));
                return String.format("%032x", new BigInteger(1, digest));
            } catch (NoSuchAlgorithmException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
