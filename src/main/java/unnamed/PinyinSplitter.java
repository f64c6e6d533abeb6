/*
 * A singleton that remembers the last text it split and that text's segments. getSegments reuses
 * them for the same text and re-parses otherwise, always handing out a copy.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Splits a name into the pinyin of each of its characters: "张三" gives [zhang, san]. */
public class PinyinSplitter {
    private static final PinyinSplitter instance = new PinyinSplitter();
    private String text;
    private final List<String> segments = new ArrayList<>();

    public static PinyinSplitter getInstance() {
        return instance;
    }

    public synchronized void parse(String text) {
        this.text = text;
        segments.clear();
        for (char c : text.toCharArray()) {
            // Whitespace is skipped, so "a b" gives [a, b]; text must not be null.
            if (!Character.isWhitespace(c)) {
                segments.add(PinyinUtils.spell(c));
            }
        }
    }

    public synchronized List<String> getSegments(String text) {
        if (!text.equals(this.text)) {
            parse(text);
        }
        return new ArrayList<>(segments);
    }
}
