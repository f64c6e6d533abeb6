package unnamed;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 哈希工具类
 */
public final class HashUtils {

    /**
     * 拼接byte数组，并且转化为16进制
     * @param bytes 待拼接的byte
     * @param separator 分隔符
     * @param isUppercase 是否转化为大写
     * @return 转换后的结果
     */
    public static String toHex(byte[] bytes,String separator,boolean isUppercase){
        StringBuilder ret = new StringBuilder();
        for (byte b : bytes) {
            // Masking with 0xFF keeps negative bytes to two digits: -1 gives "ff", not "ffffffff".
            String hex = Integer.toHexString(b & 0xFF);
            if(isUppercase) hex = hex.toUpperCase();
            // Pads single digits so every byte takes two characters; for example, 10 gives "0a".
            if (hex.length() == 1) {
                ret.append("0");
            }
            ret.append(hex).append(separator);
        }
        return ret.toString();
    }

    public static String md5Hex(byte[] bytes,boolean isUppercase){
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.reset();
            md.update(bytes);
            // A 16-byte MD5 digest gives 32 hex characters with no separator.
            return toHex(md.digest(), "",isUppercase);
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }
}
