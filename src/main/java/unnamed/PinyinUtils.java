/*
 * One shared output format, set once to lowercase without tone marks, serves every lookup. spell
 * gives each character's spelling, and the two builders join either the first letters or the whole
 * spellings of a text.
 */
package unnamed;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;

/** Pinyin spellings of names for matching typed Latin letters against Chinese names. */
public class PinyinUtils {
    private static final HanyuPinyinOutputFormat FORMAT = new HanyuPinyinOutputFormat();

    static {
        FORMAT.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        FORMAT.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
    }

    public static boolean isChinese(char c) {
        return Character.UnicodeScript.of(c) == Character.UnicodeScript.HAN;
    }

    /** The pinyin of one character (its first reading), or the character itself when it has none. */
    public static String spell(char c) {
        try {
            String[] readings = isChinese(c) ? PinyinHelper.toHanyuPinyinStringArray(c, FORMAT) : null;
            // Only Han characters are looked up, and one with several readings takes the first.
            // Any other character, or a failed lookup, becomes the character itself lowercased,
            // e.g. 'A' gives "a".
            return readings != null && readings.length > 0 ? readings[0] : String.valueOf(c).toLowerCase();
        } catch (Exception e) {
            return String.valueOf(c).toLowerCase();
        }
    }

    /** "张三" gives "zs". */
    public static String getInitialSpellings(String text) {
        StringBuilder sb = new StringBuilder();
        for (char c : text.toCharArray()) {
            // Nothing is skipped, so a space gives a space in the initials and an empty text gives
            // "".
            sb.append(spell(c).charAt(0));
        }
        return sb.toString();
    }

    /** "张三" gives "zhangsan". */
    public static String getFullSpellings(String text) {
        StringBuilder sb = new StringBuilder();
        for (char c : text.toCharArray()) {
            sb.append(spell(c));
        }
        return sb.toString();
    }
}
