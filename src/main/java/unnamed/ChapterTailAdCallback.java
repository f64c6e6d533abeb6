/*
 * Receives the result of a chapter-tail ad data request and hands all UI work to the main thread.
 * A failure, a null PageEntry or an invalid PageEntry logs and posts a hide task. A valid entry
 * posts a bind task instead.
 */
package unnamed;

public class ChapterTailAdCallback implements Callback2 {
    public final RewardAdHost host;

    public ChapterTailAdCallback(RewardAdHost host) {
        this.host = host;
    }

    @Override
    public void onDataFailed() {
        ExceptionLogger.log("chapterTailAd", "！！obtain ad data fail， hide ad 1");
        NovelUtils.runOnMainThread(new HideAdOnErrorTask(this));
    }

    @Override
    public void onDataLoaded(Object data) {
        // The data must be a PageEntry or null; any other type throws ClassCastException here.
        final PageEntry pageEntry = (PageEntry) data;
        if (pageEntry != null && pageEntry.isValid()) {
            NovelUtils.runOnMainThread(new BindAdDataTask(this, pageEntry));
            // Returning here keeps the hide path below from running after a bind has been posted.
            return;
        }
        ExceptionLogger.log("chapterTailAd", "！！obtain ad data fail， hide ad 2");
        NovelUtils.runOnMainThread(new HideAdOnEmptyTask(this));
    }
}
