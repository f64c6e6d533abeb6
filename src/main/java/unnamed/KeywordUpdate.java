package unnamed;

import java.util.List;

/** Autocomplete words for one typed keyword. */
public class KeywordUpdate {
    public final String keyword;
    public final List<String> keywords;

    public KeywordUpdate(String keyword, List<String> keywords) {
        this.keyword = keyword;
        this.keywords = keywords;
    }
}
