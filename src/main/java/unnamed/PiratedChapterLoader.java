/*
 * Request callback that clears NovelDownloadHelper's download-in-progress flag on both success and
 * failure. On success with a non-empty source id, it looks up the source in ConstantsHolder3. When
 * that lookup returns null, it posts a PreloadChapterTask for the book id and source through
 * ThreadUtils.
 */
package unnamed;

import android.text.TextUtils;

public final class PiratedChapterLoader implements RequestTask.Callback {
    public final String sourceId;
    public final long bookId;

    public PiratedChapterLoader(String sourceId, long bookId) {
        this.sourceId = sourceId;
        this.bookId = bookId;
    }

    public void onSuccess(Object result) {
        ServerResponse response = (ServerResponse) result;
        NovelDownloadHelper.setDownloadInProgress(false);
        if (!TextUtils.isEmpty(this.sourceId)) {
            long id = this.bookId;
            String source = this.sourceId;
            if (TextUtils.isEmpty(source)) {
                AdLogger2.log("ReaderDataService", "loadPiratedChapter: input params is invalid");
                throw null;
            }
            if (ConstantsHolder3.INSTANCE.find(source) == null) {
                ThreadUtils.postTask(new PreloadChapterTask(id, source, null), "preloadTransChapter", 0);
            }
        }
    }

    public void onFailure(int i, String str) {
        NovelDownloadHelper.setDownloadInProgress(false);
    }
}
