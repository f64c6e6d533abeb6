/*
 * Each group starts as an empty list rather than null, so callers can add to or iterate a group
 * that got no hits.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The system suggestion service's answer, in its five groups. */
public class TnSuggestionResult {
    public List<TnSuggestionConfig> groupA = new ArrayList<>();
    public List<TnSuggestionConfig> groupB = new ArrayList<>();
    public List<TnSuggestionConfig> groupC = new ArrayList<>();
    public List<TnSuggestionConfig> groupD = new ArrayList<>();
    public List<TnSuggestionConfig> groupE = new ArrayList<>();
}
