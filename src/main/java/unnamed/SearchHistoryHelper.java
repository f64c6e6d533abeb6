/*
 * Stores the history as one newline-joined string under the key history. Each call reads the whole
 * list, edits it in memory and writes it all back.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The words searched in the swipe search, newest first, at most ten. */
public class SearchHistoryHelper {
    private static final int MAX = 10;

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("swipe_search_history", Context.MODE_PRIVATE);
    }

    public static List<String> getHistory(Context context) {
        String saved = prefs(context).getString("history", "");
        // A missing or empty value gives an empty list. The copy into an ArrayList makes add and
        // remove possible, which Arrays.asList alone does not allow.
        return TextUtils.isEmpty(saved) ? new ArrayList<>() : new ArrayList<>(Arrays.asList(saved.split("\n")));
    }

    private static void save(Context context, List<String> words) {
        prefs(context).edit().putString("history", TextUtils.join("\n", words)).apply();
    }

    public static void addHistory(Context context, String word) {
        // Newlines become spaces because they separate entries; a word that kept one would read
        // back as two.
        word = word.replace('\n', ' ').trim();
        if (TextUtils.isEmpty(word)) {
            return;
        }
        List<String> words = getHistory(context);
        // Removing first moves a repeated word to the front instead of storing it twice.
        words.remove(word);
        words.add(0, word);
        // With ten saved and a new word, eleven are in memory and the oldest is dropped.
        save(context, words.subList(0, Math.min(MAX, words.size())));
    }

    public static void removeHistory(Context context, String word) {
        List<String> words = getHistory(context);
        words.remove(word);
        save(context, words);
    }

    public static void clearHistory(Context context) {
        save(context, new ArrayList<>());
    }
}
