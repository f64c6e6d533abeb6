/*
 * Gets search suggestions from one of three web endpoints and reduces each reply to a list of
 * strings. query() only queues a ListLoadTask holding this instance on the shared executor.
 * fetch() builds the URL from an engine index, downloads it and passes the text to
 * parseSuggestions, which picks a parser by the same index. The static fetchSuggestions and
 * getListener let outside code reach fetch() and the callback.
 */
package unnamed;


import com.google.gson.Gson;
import android.text.TextUtils;

import com.android.droi.searchbox.request.HttpUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SearchSuggestion {

    /**
     * Receives a list of suggestions together with a key string.
     */
    public abstract static class SuggestCallback {
        public abstract void onSuggestions(List<String> list, String key);
    }

    public SuggestCallback listener;

    public SearchSuggestion(SuggestCallback listener) {
        this.listener = listener;
    }

    /**
     * Indexed by engine, so positions 0, 1 and 2 must stay aligned with the switch cases in
     * parseSuggestions; the encoded query is appended right after the final '='.
     */
    public static final String[] SUGGEST_URLS = {"http://suggestion.baidu.com/su?wd=", "http://api.bing.com/qsonhs.aspx?type=cb&q=", "http://suggestqueries.google.com/complete/search?client=youtube&q="};

    public static String[] getUrls() {
        return SUGGEST_URLS;
    }

    /**
     * The query is appended to the URL encoded as UTF-8. Any exception, including an out-of-range
     * engine, is logged and turned into null, so callers must handle null.
     */
    public final List<String> fetch(int engine, String query) {
        try {
            return parseSuggestions(engine, HttpUtils.get(SUGGEST_URLS[engine] + URLEncoder.encode(query, "UTF-8")));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Replaces each escape made of a backslash, 'u' and four hex digits with its character, so hex
     * 0041 becomes 'A'. Each replace swaps every equal copy at once. The matcher still scans the
     * original text, so a later match on an escape that was already replaced changes nothing.
     */
    public static String unescapeUnicode(String str) {
        String regex = "(\\\\u(\\p{XDigit}{4}))";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(str);
        while (m.find()) {
            char ch = (char) Integer.parseInt(m.group(2), 16);
            str = str.replace(m.group(1), ch + "");
        }
        return str;
    }

    public final List<String> parseSuggestions(int engine, String response) throws Exception {
        String response2 = unescapeUnicode(response);
        // Tested after unescaping; an empty reply gives null, not an empty list.
        if (TextUtils.isEmpty(response2)) {
            return null;
        }
        JsonArray suggestions;
        int i;
        List<String> queries;
        switch (engine) {
            case 0:
                // Engine 0 wraps its JSON in a call: the text between the first '(' and the last
                // ')' is parsed, and the "s" array is read as strings, e.g. cb({"s":["a","b"]})
                // gives [a, b].
                suggestions = new Gson().fromJson(response2.substring(response2.indexOf("(") + 1, response2.lastIndexOf(")")), JsonObject.class).getAsJsonArray("s");
                queries = new ArrayList<>();
                for (int i2 = 0; i2 < suggestions.size(); i2++) {
                    queries.add(suggestions.get(i2).getAsString());
                }
                return queries;
            case 1:
                // Engine 1 returns plain JSON; suggestions are the Txt fields of
                // AS.Results[0].Suggests, so an empty Results array throws here and fetch returns
                // null.
                suggestions = new Gson().fromJson(response2, JsonObject.class).get("AS").getAsJsonObject().getAsJsonArray("Results").get(0).getAsJsonObject().getAsJsonArray("Suggests");
                queries = new ArrayList<>();
                for (i = 0; i < suggestions.size(); i++) {
                    queries.add(suggestions.get(i).getAsJsonObject().get("Txt").getAsString());
                }
                return queries;
            case 2:
                // Engine 2 is also wrapped in parentheses; item 1 of the outer array holds entries
                // whose first element is the suggestion text.
                JsonArray array = (JsonArray) new Gson().fromJson(response2.substring(response2.indexOf("(") + 1, response2.lastIndexOf(")")), JsonArray.class).get(1);
                List<String> list_suggestion = new ArrayList<>();
                for (i = 0; i < array.size(); i++) {
                    JsonArray someArray = (JsonArray) array.get(i);
                    list_suggestion.add(someArray.get(0).getAsString());
                }
                return list_suggestion;
            default:
                return null;
        }
    }

    /**
     * Returns at once; the lookup itself runs on the pool's executor.
     */
    public void query(String query) {
        ThreadPoolManager.getInstance().getExecutor().execute(new ListLoadTask(this, query));
    }

    public static List fetchSuggestions(SearchSuggestion instance, int engine, String query) {
        return instance.fetch(engine, query);
    }

    public static SuggestCallback getListener(SearchSuggestion instance) {
        return instance.listener;
    }
}
