/*
 * Result callback for a cloud sync request. Both outcomes first call ShelfLoader.finish. Success
 * then only writes a debug log line. Failure logs a network error and passes the stored DbBookInfo
 * to CloudSyncFailureHandler, subject to the check below.
 */
package unnamed;

import android.text.TextUtils;

public final class CloudSyncCallback implements Callback2
{
    public final boolean skipCheck;
    public final DbBookInfo callback;
    
    @Override
    public void onFailure() {
        ShelfLoader.finish();
        // Failure reporting is skipped only when skipCheck is false and getEmptyUid returns null
        // or an empty string; for example, skipCheck false with a uid of "abc" still reports.
        if (this.skipCheck || !TextUtils.isEmpty(NovelUtility.getEmptyUid())) {
            ExceptionLogger.error("NovelCloudSync", "Network error!");
            CloudSyncFailureHandler.INSTANCE.handleSyncFailure(this.callback);
        }
    }
    
    @Override
    public void onSuccess(final Object response) {
        final String response2 = (String) response;
        ShelfLoader.finish();
        ExceptionLogger.debug("NovelCloudSync", "handle Response");
    }
    
    public CloudSyncCallback(final boolean skipCheck, final DbBookInfo callback) {
    	this.skipCheck = skipCheck;
    	this.callback = callback;
    }
}
