/*
 * Parses a trimmed decimal int; null, blank, non-numeric or out-of-range input gives 0.
 */
package com.pelnefen.game.fcm;

public class FcmUtil {
    /** The number a string holds, or 0. */
    public static int toInt(String value) {
        try {
            return Integer.parseInt(value.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
