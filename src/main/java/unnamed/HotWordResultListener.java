package unnamed;

import com.android.droi.searchbox.data.HotWordInfoBean;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * Receives the hot words that HotWordCallback fetched, or its failure.
 */
public interface HotWordResultListener {
    void onHotWordLoaded(List<String> hotWords, Map<String, HotWordInfoBean> infos);

    void onError(IOException e);
}
