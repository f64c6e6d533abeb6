/*
 * Runnable that sends a show_ad_report for one ad id through a new HttpTaskHelper and logs the
 * result at verbose level.
 */
package unnamed;

public class SmallVideoImpressionTask implements Runnable {

    public final FeedAdapter adModel ;
    public final String adId;

    public SmallVideoImpressionTask(FeedAdapter adMode, String adId) {
        this.adModel= adMode;
        this.adId=adId;
    }

    @Override
    public void run() {
        SearchLog.v("onBindViewHolder","==setSmallVideoImpression======result="
                + new HttpTaskHelper(true).sendReport(adId,"show_ad_report"));
    }
}
