/*
 * Decodes Base64 strings after passing them through Base64Normalizer. The result is either read
 * directly as text or XOR-ed with a repeating key.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Base64;

public class StringCodec {
    public static String xorDecode(String base64, String key) {
        String resultString = null;
        // If either the input or the key is null or empty, the method returns null.
        if (TextUtils.isEmpty(base64) || TextUtils.isEmpty(key)) {
            return resultString;
        }

        base64 = Base64Normalizer.normalize(base64);
        byte[] baseBytes = Base64.decode(base64, Base64.DEFAULT);
        int keyLen = key.length();
        int bytesLen = baseBytes.length;
        int k = 0;
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytesLen; i++) {
            // Wraps the key index so the key repeats. With a 3-character key, byte 3 uses key
            // character 0 and byte 4 uses key character 1.
            if (k >= keyLen) {
                k = k % keyLen;
            }
            sb.append((char) (baseBytes[i] ^ key.charAt(k)));
            k++;
        }
        resultString = sb.toString();
        return resultString;
    }

    public static String base64Decode(String base64) {
        String resultString = null;
        if (TextUtils.isEmpty(base64)) {
            return resultString;
        }

        base64 = Base64Normalizer.normalize(base64);
        byte[] baseBytes = Base64.decode(base64, Base64.DEFAULT);
        // The decoded bytes become text using the platform default charset.
        resultString = new String(baseBytes);
        return resultString;
    }
}
