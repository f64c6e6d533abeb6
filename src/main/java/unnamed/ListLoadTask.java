/*
 * Runnable that tries each suggestion source index in order with the stored key and stops at the
 * first non-null list. It then passes that list, or null if every attempt failed, and the key to
 * the host's listener.
 */
package unnamed;

import java.util.List;

public class ListLoadTask implements Runnable {
    public final SearchSuggestion host;
    public final String key;

    public ListLoadTask(SearchSuggestion host,String key) {
        this.host = host;
        this.key = key;
    }

    @Override
    public void run() {
        List result = null;
        for (int i = 0; i < SearchSuggestion.getUrls().length; i++) {
            result = SearchSuggestion.fetchSuggestions(host, i, key);
            if (result != null) break;
        }
        SearchSuggestion.getListener(host).onSuggestions(result, key);
    }
}
