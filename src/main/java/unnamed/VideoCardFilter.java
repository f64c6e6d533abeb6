/*
 * Single check: receives card items plus a list of Boolean flags and returns a yes/no result.
 */
package unnamed;

import java.util.ArrayList;

public interface VideoCardFilter {
    boolean accept(ArrayList<VideoCardItem> items, ArrayList<Boolean> flags);
}
