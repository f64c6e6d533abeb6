/*
 * Turns a byte count into text by dividing by 1024 repeatedly. Bytes print as whole numbers, and
 * larger units print with one decimal.
 */
package com.tallalix.swipedownsearch.utils;

import java.util.Locale;

/** Byte counts as text: SizeConverter.B.convert(1536f) gives "1.5KB". */
public enum SizeConverter {
    B;

    private static final String[] UNITS = {"B", "KB", "MB", "GB"};

    public String convert(float size) {
        int unit = 0;
        // Stops at GB, so 2 TB prints as "2048.0GB".
        while (size >= 1024 && unit < UNITS.length - 1) {
            size /= 1024;
            unit++;
        }
        return String.format(Locale.US, unit == 0 ? "%.0f%s" : "%.1f%s", size, UNITS[unit]);
    }
}
