/*
 * Encrypts and decrypts strings with AES in CBC mode and PKCS5 padding, carrying ciphertext as
 * lowercase hex text. The AES key is the MD5 digest of the given key string. That digest is always
 * 16 bytes, so AES-128 is used whatever the string's length. The two convenience methods fix a key
 * and IV each and catch exceptions themselves. The IV passed in must be 16 bytes, the AES block
 * size.
 */
package unnamed;

import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCrypto {
    /**
     * 用key对data解密
     * @param data 十六进制密文
     */
    public static String decrypt(String data, String key,byte[] iv) throws Exception {
        // 构造key的MD5摘要作为加解密的key
        byte[] realKey = MessageDigest.getInstance("MD5").digest(key.getBytes("UTF-8"));
        SecretKeySpec secretKeySpec = new SecretKeySpec(realKey, "AES");

        // 初始化解密实例
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // Decryption must use the same key string and IV that produced the ciphertext, or doFinal
        // fails on the padding check or yields garbage.
        cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, new IvParameterSpec(iv));
        // 执行解密并返回明文字符串
        byte[] plainBytes = cipher.doFinal(hexToBytes(data));
        return new String(plainBytes);
    }
    /**
     * 用key对data加密，返回十六进制密文
     */
    public static String encrypt(String data, String key, byte[] iv) throws Exception {

        byte[] realKey = MessageDigest.getInstance("MD5").digest(key.getBytes("UTF-8"));
        SecretKeySpec secretKeySpec = new SecretKeySpec(realKey, "AES");
        // 初始化加密实例
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, new IvParameterSpec(iv));

        // With PKCS5 padding the output is rounded up to the next full block, so 5 input bytes
        // give 16 and 16 input bytes give 32.
        byte[] cipherText = new byte[cipher.getOutputSize(data.getBytes("UTF-8").length)];
        int ctLength = cipher.update(data.getBytes("UTF-8"), 0, data.getBytes("UTF-8").length, cipherText, 0);
        cipher.doFinal(cipherText, ctLength);

        return bytesToHex(cipherText);
    }

    public static byte[] hexToBytes(String str) {
        byte[] bytes = new byte[str.length() / 2];

        for(int i = 0; i< bytes.length; i++) {
            // Each pair of hex characters becomes one byte, so "0aff" gives 0x0A and 0xFF (-1). A
            // trailing odd character is ignored, and a non-hex pair throws NumberFormatException.
            bytes[i] = (byte) Integer.parseInt(str.substring(2 * i, 2 * i + 2),16);
        }
        return bytes;
    }
    public static String bytesToHex(byte[] bytes) {
        StringBuilder md5Builder = new StringBuilder(bytes.length * 2);

        for (byte aByte : bytes) {
            // The zero pad keeps two characters per byte: 5 becomes "05", while -1, masked to 255,
            // becomes "ff".
            if ((aByte & 0xFF) < 0x10) {
                md5Builder.append("0");
            }
            md5Builder.append(Long.toString(aByte & 0xFF, 16));
        }
        return md5Builder.toString();
    }
    public static String encryptWithFirstKey(String data){
        String ret = null;
        try {
            ret = AesCrypto.encrypt(data,"YOUR_ENCRYPT_KEY","abcdefgh123456aa".getBytes("UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
            ret = e.toString();
        }
        return ret;
    }
    public static String decryptWithLockKey(String data){
        String ret = null;
        try {
            ret = AesCrypto.decrypt(data,"YOUR_DECRYPT_KEY","abcdefgh789012aa".getBytes("UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
            // Any decryption failure, such as bad hex, a wrong key or bad padding, comes back as
            // null, so callers must check for it.
            ret = null;
        }
        return ret;
    }
}
