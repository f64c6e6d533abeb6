/*
 * Handles confirmation of "download all" on the paid-download screen. It resets the shared
 * download task state, marks and saves the activity's download record, sends a statistics event,
 * clears the book's recommended flag and closes the activity.
 */
package unnamed;

import android.view.View;

import com.baidu.searchbox.story.DataServiceCallbackImpl;
import com.baidu.searchbox.story.NovelCoreReaderManagerCallbackImpl;
import com.baidu.searchbox.story.PayDownloadCoreStoryActivity;

import app.novel.core.data.BookDownloadDao;

public class DownloadAllClickListener implements View.OnClickListener {
    public final PayDownloadCoreStoryActivity activity;

    public DownloadAllClickListener(PayDownloadCoreStoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        PayDownloadCoreStoryActivity.setDownloadAllConfirmed(true);
        // Clearing the current task and the task cache before setting downloadAll means later
        // data-service callbacks start from empty state.
        DataServiceCallbackImpl.currentTask = null;
        DataServiceCallbackImpl.taskCache.clear();
        NovelReaderPvReporter.getInstance().clearPermissions();
        DataServiceCallbackImpl.downloadAll = true;
        // This flag has to go into downloadValues before the save below, or the saved record would
        // not carry the download-all marker.
        activity.downloadValues.put("key_download_all", Boolean.valueOf(true));

        BookDownloadDao.getInstance(activity).save(activity.downloadValues);
        Long gid = activity.downloadValues.getAsLong("gid");

        // The statistics source is "reader" when the flow came from the reader and "detail"
        // otherwise.
        String type = NovelCoreReaderManagerCallbackImpl.fromReader ? "reader" : "detail";
        PayRateStat.onEvent(type, "confirm_button");
        BookShelfManager2.getInstance().setRecommended(gid.longValue(), false);
        activity.finish();
    }
}
