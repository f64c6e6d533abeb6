/*
 * A process-wide singleton caching each word's per-character spellings from PinyinUtils.spell,
 * both methods under the instance lock.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps the pinyin syllables of the words local search matches against: "张三" is indexed as
 * ["zhang", "san"].
 */
public class PinyinIndexer {
    private static final PinyinIndexer instance = new PinyinIndexer();
    private final Map<String, List<String>> index = new HashMap<>();

    public static PinyinIndexer getInstance() {
        return instance;
    }

    public synchronized void indexWord(String word) {
        // A word already present is not spelled again; non-Chinese characters keep a lowercased
        // entry, so "A张" gives ["a", "zhang"].
        if (!index.containsKey(word)) {
            List<String> syllables = new ArrayList<>();
            for (char c : word.toCharArray()) {
                syllables.add(PinyinUtils.spell(c));
            }
            index.put(word, syllables);
        }
    }

    /** The word's syllables; empty when it was not indexed. */
    public synchronized List<String> getPinyinList(String word) {
        List<String> syllables = index.get(word);
        // The cached list itself is returned, so a caller that changes it changes the cache.
        return syllables != null ? syllables : new ArrayList<>();
    }
}
