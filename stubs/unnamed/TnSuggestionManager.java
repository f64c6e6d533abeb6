/*
 * Stands in for the system search suggestion service of the phone maker's OS (present where the
 * device has the feature com.tallalix.android.software.search.global_optimized). A device without
 * the service answers with empty groups.
 */
package unnamed;

import android.content.Context;

public class TnSuggestionManager {
    private static final TnSuggestionManager instance = new TnSuggestionManager();

    public static TnSuggestionManager getInstance() {
        return instance;
    }

    public TnSuggestionResult query(Context context, String keyword) {
        return new TnSuggestionResult();
    }
}
