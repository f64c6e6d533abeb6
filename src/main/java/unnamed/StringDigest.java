/*
 * Hashes the string's UTF-8 bytes through HashUtils; a null string throws NullPointerException.
 */
package unnamed;

import java.nio.charset.StandardCharsets;

/**
 * MD5 of a string as 32 lower-case hex digits.
 */
public class StringDigest {
    public static String digest(String text) {
        return HashUtils.md5Hex(text.getBytes(StandardCharsets.UTF_8), false);
    }
}
