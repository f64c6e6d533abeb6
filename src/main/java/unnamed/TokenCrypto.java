/*
 * Hashes the text's UTF-8 bytes with SHA-1 and prints the 160-bit digest as lowercase hex. %040x
 * keeps leading zeros, so a digest starting with 0x00 still prints as 40 characters.
 */
package unnamed;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/** The signature the Yidian partner's ad reports carry: the SHA-1 of the text, in hex. */
public class TokenCrypto {
    public static String encode(String text) {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-1").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%040x", new BigInteger(1, hash));
        } catch (Exception e) {
            return "";
        }
    }
}
