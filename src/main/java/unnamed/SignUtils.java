/*
 * Builds what a signed request sends: a timestamp in seconds, a random nonce, and a signature. The
 * signature digests the key, the timestamp and the nonce, plus the uuid in the three-argument
 * form, concatenated in that order.
 */
package unnamed;

import android.content.Context;

import java.util.Random;

/**
 * Signing of the news partner's requests. The partner id and key are placeholders: the real ones
 * are not part of the sources.
 */
public class SignUtils {
    public static final String partner = "YOUR_PARTNER";
    public static final String PARTNER = partner;
    public static final String secureKey = "YOUR_SECURE_KEY";

    /** Seconds since the epoch. */
    public static long getTimestamp() {
        return System.currentTimeMillis() / 1000;
    }

    public static String getNonce() {
        // nextInt(900000000) gives 0 to 899999999, so the nonce always has nine digits, from
        // 100000000 to 999999999.
        return String.valueOf(100000000 + new Random().nextInt(900000000));
    }

    public static String sign(long timestamp, String nonce) {
        // The parts are joined without separators: the key, then the timestamp's decimal digits,
        // then the nonce. The other side must build the same string.
        return StringDigest.digest(secureKey + timestamp + nonce);
    }

    public static String getSignature(long timestamp, String nonce) {
        return sign(timestamp, nonce);
    }

    /** The signature of a request that also names the device's uuid. */
    public static String getSignature(long timestamp, String nonce, String uuid) {
        return StringDigest.digest(secureKey + timestamp + nonce + uuid);
    }

    /** The network type as the partner's API takes it (wifi, mobile). */
    public static String getNetworkType(Context context) {
        return SystemInfo.getNetworkType(context);
    }
}
