/*
 * A callback pair: the hot words with a map of string details, or the IOException that ended the
 * fetch.
 */
package unnamed;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * Receives the hot words that HotWordCallback fetched, or its failure.
 */
public interface HotWordResultListener {
    void onHotWordLoaded(List<String> hotWords, Map<String, String> infos);

    void onError(IOException e);
}
