/*
 * Static argument checks that throw IllegalArgumentException with the caller's message when a test
 * fails. checkNotNull rejects null, checkNotEmpty rejects null or empty strings, checkArgument
 * rejects false, and fail always throws; each path goes through throwIllegal.
 */
package unnamed;

import android.text.TextUtils;

/**
 * 提供参数、状态检测的方法，检测未通过，抛出相关的运行时异常。
 *
 */
public class Preconditions {

    /**
     * 检查参数, 参数应不为空
     *
     * @param obj
     */
    public static void checkNotNull(Object obj, String errorTips) {
        if (obj == null) {
            throwIllegal(errorTips);
        }
    }

    public static void throwIllegal(String desc) {
        throw new IllegalArgumentException(desc);
    }

    /**
     * 检查参数, 字符串参数应该不为空
     *
     * @param str
     * @param errorTips
     */
    public static void checkNotEmpty(String str, String errorTips) {
        if (TextUtils.isEmpty(str)) {
            throwIllegal(errorTips);
        }
    }

    public static void checkArgument(boolean expected,
                                     String errorTips) {
        if (!expected) {
            throwIllegal(errorTips);
        }
    }

    public static void fail(String errorTips) {
        throwIllegal(errorTips);
    }
}
