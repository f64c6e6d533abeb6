/*
 * Task that reports ad impressions by fetching each stored string in list order through one HTTP
 * helper and logging every result.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public class SmallVideoImpressionTask2 implements Runnable {
    public final FeedAdapter videoHolder;
    public final List impressionIds;

    public SmallVideoImpressionTask2(FeedAdapter playerHolder, List impressionIds) {
        this.videoHolder = playerHolder;
        this.impressionIds = impressionIds;
    }

    @Override
    public void run() {
        HttpTaskHelper httpTaskHelper = new HttpTaskHelper(true);
        Iterator it = this.impressionIds.iterator();
        while (it.hasNext()) {
            // Each element is cast to String, so a non-string element throws ClassCastException
            // and stops the remaining reports.
            SearchLog.v("onBindViewHolder", "==setSmallVideoImpression======result=" + httpTaskHelper.fetch((String) it.next(), "show_ad_report"));
        }
    }
}
