/*
 * DES helpers in ECB mode without cipher padding. encrypt zero-fills the input to whole 8-byte
 * blocks through padWith, and decrypt returns the raw blocks, so the fill bytes stay in its
 * output.
 */
package unnamed;

import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class DesCrypto {

    // pads with the given byte up to a multiple of the 8-byte DES block
    public static byte[] padWith(byte[] _data, byte b) {
        byte[] data = null;
        // Example: 13 bytes gives 13 & 7 = 5 and len = (13 | 7) + 1 = 16, so three pad bytes are
        // added; 16 bytes passes this check and the same array is returned uncopied.
        if ((_data.length & 7) != 0) {
            int len = (_data.length | 7) + 1;
            data = Arrays.copyOf(_data, len);
            Arrays.fill(data, _data.length, len, b);
        } else {
            data = _data;
        }
        return data;
    }

    public static byte[] encrypt(byte[] srcBuff, byte[] sKey) throws Exception {
        Cipher cp = getCipher(Cipher.ENCRYPT_MODE, sKey);
        srcBuff = padWith(srcBuff, (byte) 0);
        return cp.doFinal(srcBuff);
    }

    public static Cipher getCipher(int opmode, byte[] sKey) throws Exception {
        // DESKeySpec reads the first 8 key bytes and throws if fewer are given.
        DESKeySpec dks = new DESKeySpec(sKey);
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
        SecretKey key = keyFactory.generateSecret(dks);
        Cipher cp = Cipher.getInstance("DES/ECB/NoPadding");
        cp.init(opmode, key);
        return cp;
    }

    /**
     * The input length must be a multiple of 8, or doFinal throws, since no padding mode is set.
     */
    public static byte[] decrypt(byte[] srcBuff, byte[] sKey) throws Exception {
        Cipher cp = getCipher(Cipher.DECRYPT_MODE, sKey);
        return cp.doFinal(srcBuff);
    }

}
