package standin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.net.URI;

/**
 * Stands in for the search suggestion server the search page asks while the user types
 * (suggestion.baidu.com/su?wd=...): it answers, in that server's JSONP form, the words of a word
 * list (one a line, a file on the class path) that hold the typed text.
 */
public class SuggestRoute extends Route {
    private final String[] words;

    public SuggestRoute(String url, String wordsResource) {
        super(url);
        try (InputStream in = SuggestRoute.class.getClassLoader().getResourceAsStream(wordsResource)) {
            words = StandInServer.read(in).split("\n");
        } catch (Exception e) {
            throw new IllegalStateException("suggestion words " + wordsResource, e);
        }
    }

    @Override
    protected String answer(String method, URI uri, String body) throws Exception {
        String typed = query(uri, "wd");
        JSONArray matches = new JSONArray();
        for (String word : words) {
            if (typed != null && !typed.isEmpty() && word.trim().contains(typed)) {
                matches.put(word.trim());
            }
        }
        return "window.baidu.sug(" + new JSONObject().put("q", typed).put("p", false).put("s", matches) + ");";
    }
}
