/*
 * Converts bytes to Base64 text using the standard alphabet with '=' padding, and converts Base64
 * bytes back, skipping whitespace. Encoding turns each whole 3-byte group into 4 symbols and adds
 * a newline whenever the count of encoded characters reaches a multiple of 76. It then pads the 1-
 * or 2-byte tail. Decoding first strips trailing whitespace and '=' characters. It then gathers
 * 6-bit values, writes 3 bytes after every 4 symbols, and finally writes the padded partial group.
 */
package unnamed;

import java.io.UnsupportedEncodingException;

public final class Base64Utils {

    /**
     * The array index is the 6-bit value: 0-25 are 'A'-'Z', 26-51 are 'a'-'z', 52-61 are the
     * digits, 62 is '+' and 63 is '/'; the decoder's offsets follow the same order.
     */
    public static final byte[] ALPHABET = {'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I', 'J', 'K', 'L', 'M', 'N', 'O', 'P', 'Q', 'R', 'S', 'T', 'U', 'V', 'W', 'X', 'Y', 'Z', 'a', 'b', 'c', 'd', 'e', 'f', 'g', 'h', 'i', 'j', 'k', 'l', 'm', 'n', 'o', 'p', 'q', 'r', 's', 't', 'u', 'v', 'w', 'x', 'y', 'z', '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', '+', '/'};

    public static String encodeToString(final byte[] input, final String encoding) throws UnsupportedEncodingException {
        // The buffer size is 4/3 of the input, plus one slot per 76 characters, plus 3 spare
        // slots; for example, 10 input bytes give 13 + 0 + 3 = 16, which is exactly the 12 + 4
        // symbols needed.
        int oLength = input.length * 4 / 3;
        int newlineCount = oLength / 76;
        newlineCount += 3;
        byte[] out = new byte[oLength + newlineCount];

        int ip = 0;
        int op = 0;
        int scale = 0;
        // limit marks the end of the last whole 3-byte group; for example, 10 bytes give a limit
        // of 9, leaving one tail byte.
        int limit = input.length - input.length % 3;
        while (ip < limit) {
            // Splits 24 bits into four 6-bit indices: the top 6 bits of byte 0, then the low 2 of
            // byte 0 joined with the high 4 of byte 1, then the low 4 of byte 1 joined with the
            // high 2 of byte 2, then the low 6 of byte 2. The & 0xff stops sign extension.
            int d0 = (input[ip] & 0xff) >> 2;
            int d1 = (input[ip] & 0x3) << 4 | (input[ip + 1] & 0xff) >> 4;
            int d2 = (input[ip + 1] & 0xf) << 2 | (input[ip + 2] & 0xff) >> 6;
            int d3 = input[ip + 2] & 0x3f;
            ip += 3;
            out[op++] = ALPHABET[d0];
            out[op++] = ALPHABET[d1];
            out[op++] = ALPHABET[d2];
            out[op++] = ALPHABET[d3];
            // scale counts the newlines already written, so op - scale is the number of encoded
            // characters so far.
            if ((op - scale) % 76 == 0 && op != 0) {
                out[op++] = '\n';
                scale++;
            }
        }

        switch (input.length % 3) {
            // A single leftover byte gives two symbols; the second carries its low 2 bits shifted
            // up, followed by '=='.
            case 1: {
                int s0 = (input[limit] & 0xff) >> 2;
                int s1 = (input[limit] & 0x3) << 4;
                out[op++] = ALPHABET[s0];
                out[op++] = ALPHABET[s1];
                out[op++] = (byte) '=';
                out[op++] = (byte) '=';
                break;
            }
            // Two leftover bytes give three symbols and one '='; ++limit steps to the second byte,
            // which d2 then reads again.
            case 2: {
                int d0 = (input[limit] & 0xff) >> 2;
                int d1 = (input[limit] & 0x3) << 4 | ((input[++limit]) & 0xff) >> 4;
                int d2 = ((input[limit]) & 0xf) << 2;
                out[op++] = ALPHABET[d0];
                out[op++] = ALPHABET[d1];
                out[op++] = ALPHABET[d2];
                out[op++] = (byte) '=';
            }
        }
        // Only the first op bytes are turned into text, so the unused end of the buffer is
        // dropped.
        return new String(out, 0, op, encoding);
    }

    public static byte[] decode(final byte[] input) {
        return decodeWithLength(input, input.length);
    }

    /**
     * length is how many leading bytes of input to decode. The output estimate is length / 4 * 3,
     * so an input shorter than 4 bytes gives an empty array.
     */
    public static byte[] decodeWithLength(final byte[] input, int length) {
        int oLength = length / 4 * 3;
        if (oLength == 0) {
            return new byte[0];
        }
        byte[] out = new byte[oLength];

        // strip trailing whitespace and count the '=' padding
        int s = 0;
        // Walks back from the end, dropping whitespace and counting '='. For example, "QQ==\n"
        // ends with length 2 and s equal to 2.
        for (; ; length--) {
            int c = input[length - 1];
            if (c == '\n' || c == '\r' || c == ' ' || c == '\t') {
                continue;
            } else if (c == '=') {
                s++;
                continue;
            } else {
                break;
            }
        }
        int bits = 0;
        int op = 0;
        int quantum = 0;
        for (int i = 0; i < length; i++) {
            int p = input[i];
            if (p == '\n' || p == '\r' || p == ' ' || p == '\t') {
                continue;
            }

            // These offsets undo ALPHABET: 'A' is 65, so subtracting 65 gives 0; 'a' is 97, so
            // subtracting 71 gives 26; '0' is 48, so adding 4 gives 52. Any other byte that is not
            // whitespace makes the method return null.
            if (p >= 'A' && p <= 'Z') {
                p -= 65;
            } else if (p >= 'a' && p <= 'z') {
                p -= 71;
            } else if (p >= '0' && p <= '9') {
                p += 4;
            } else if (p == '+') {
                p = 62;
            } else if (p == '/') {
                p = 63;
            } else {
                return null;
            }

            // bits keeps shifting left and only its low 24 bits are read. After every fourth
            // symbol (quantum % 4 == 3), those bits hold three whole bytes. quantum counts symbols
            // only, not whitespace.
            bits = (bits << 6) | ((byte) p);
            if ((quantum % 4) == 3) {
                out[op++] = (byte) ((bits & 0xFF0000) >> 16);
                out[op++] = (byte) ((bits & 0xFF00) >> 8);
                out[op++] = (byte) (bits & 0xFF);
            }
            quantum++;
        }
        // The partial group is shifted as if the '=' slots held zeros: one '=' leaves two real
        // bytes and two '=' leave one. For example, "QQ" gives 0x410, which shifted by 12 becomes
        // 0x410000 and yields the byte 0x41.
        if (s > 0) {
            bits = bits << 6 * s;
            out[op++] = (byte) ((bits & 0xFF0000) >> 16);
            if (s == 1) {
                out[op++] = (byte) ((bits & 0xFF00) >> 8);
            }
        }
        // Trims the result to the bytes actually written.
        byte[] ret = new byte[op];
        System.arraycopy(out, 0, ret, 0, op);
        return ret;
    }
}
