/*
 * Extracts the numeric light-app id from a URL under a fixed http or https lightapp prefix, and
 * returns null for empty input, any other prefix, or an id that is not all digits.
 */
package unnamed;

import android.text.TextUtils;

public abstract class LightAppUrlParser {
    static {
        boolean debug = AppConfig.DEBUG;
    }

    public static String parseLightAppId(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        String baseHttpPrefix = "http://m.baidu.com/lightapp/";
        String baseHttpsPrefix = "https://m.baidu.com/lightapp/";

        // Lowercasing makes the scheme and host check case-insensitive, and an id made only of
        // digits is unchanged by it.
        String inputUrl = url.toLowerCase();
        String prefix = baseHttpPrefix;
        if (inputUrl.startsWith("https:")) {
            prefix = baseHttpsPrefix;
        }
        if (inputUrl.startsWith(prefix)) {
            int start = prefix.length();
            int indexWithSlash = inputUrl.indexOf("/", start);
            int indexWithQ = inputUrl.indexOf("?", start);
            int end;
            // The id ends at whichever of '/' or '?' comes first. When only one is present, the
            // larger index picks it because the missing one is -1. When neither is present, end is
            // -1 and the check below returns null. For example, prefix + "123?x=1" yields "123",
            // while prefix + "123" yields null.
            if (indexWithSlash >= 0 && indexWithQ >= 0) {
                end = (indexWithSlash > indexWithQ) ? indexWithQ : indexWithSlash;
            } else {
                end = (indexWithSlash > indexWithQ) ? indexWithSlash : indexWithQ;
            }
            if (end > start) {
                String s = inputUrl.substring(start, end);
                if (TextUtils.isDigitsOnly(s)) {
                    return s;
                }
            }
        }
        return null;
    }
}
