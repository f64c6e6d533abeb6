/*
 * Small text helpers: trim text into a normalized string, cut a string at its first underscore,
 * and format a float as a whole-number percent.
 */
package unnamed;

import java.text.NumberFormat;

public class TextFormatKt {

    public static final NumberFormat percentFormat;

    static {
        NumberFormat percentInstance = NumberFormat.getPercentInstance();
        // With no fraction digits, 0.456f formats as 46 percent.
        percentInstance.setMaximumFractionDigits(0);
        percentFormat = percentInstance;
    }

    public static final String normalizeText(String str) {
        String trimmed = TextUtil.trim(str);
        if (TextUtil.isEmpty((CharSequence) trimmed)) {
            return "";
        }
        return "" + TextUtil.replace(trimmed, "\n", "\n");
    }

    public static final String stripUnderscoreSuffix(String str) {
        // Empty input gives an empty string.
        if (TextUtil.isEmpty((CharSequence) str)) {
            return "";
        }
        // Input without an underscore comes back unchanged; "abc_def" gives "abc".
        if (str.indexOf("_") == -1) {
            return str;
        }
        String substring = "" + str.substring(0, str.indexOf("_"));
        return "" + substring;
    }

    public static final String formatPercent(float f) {
        return percentFormat.format((double) f);
    }
}
