/*
 * Wraps String calls so that a null input gives null instead of throwing. isEmpty follows
 * TextUtils and is true for both null and zero-length text.
 */
package unnamed;

import android.text.TextUtils;

/**
 * Null-safe text helpers.
 */
public class TextUtil {
    public static String trim(String str) {
        return str == null ? null : str.trim();
    }

    public static boolean isEmpty(CharSequence str) {
        return TextUtils.isEmpty(str);
    }

    public static String replace(String str, String target, String replacement) {
        return str == null ? null : str.replace(target, replacement);
    }
}
