/*
 * Formats today's date in the default time zone as yyyy-MM-dd. Its month-day part is matched
 * against the FESTIVALS table to give the festival's name.
 */
package unnamed;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Today's date as the skin choice is stamped with it, and today's festival: its name, which the
 * festival skin among the server skins carries as its abc, or "" on an ordinary day.
 */
public class FestivalUtil {
    public static final String[][] FESTIVALS = {{"01-01", "元旦"}, {"02-14", "情人节"}, {"05-01", "劳动节"},
            {"06-01", "儿童节"}, {"10-01", "国庆节"}, {"12-25", "圣诞节"}};

    public static String getToday() {
        // A fresh formatter on each call avoids sharing a SimpleDateFormat, which is not
        // thread-safe.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    public static String getCurrentDate() {
        return getToday();
    }

    public static String getFestivalKey(Context context) {
        // substring(5) drops the year and its dash, leaving MM-dd in the same form as the table's
        // keys. When no key matches, the result is the empty string.
        String day = getToday().substring(5);
        for (String[] festival : FESTIVALS) {
            if (festival[0].equals(day)) {
                return festival[1];
            }
        }
        return "";
    }
}
