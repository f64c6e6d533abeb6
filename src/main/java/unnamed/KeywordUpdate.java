/*
 * Pairs a typed keyword with its suggested completions.
 */
package unnamed;

import java.util.List;

/** Autocomplete words for one typed keyword. */
public class KeywordUpdate {
    public String keyword;
    public List<String> keywords;
}
