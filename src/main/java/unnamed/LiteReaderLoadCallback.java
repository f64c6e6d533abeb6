/*
 * Handles the outcome of loading a book directory for the lite reader activity. On failure, the
 * reader's loading indicator is hidden and its error view shown. On success, DirectoryValidator
 * checks the data; if it is valid, a chapter listener is hooked onto the activity's chapter
 * provider and the awaken manager is woken. Invalid data goes through the same error path with
 * code 2.
 */
package unnamed;

import com.baidu.searchbox.reader.litereader.view.LiteReaderActivity;
import com.baidu.searchbox.reader.litereader.view.LiteReaderView;

import core.common.novel.data.ReaderAwakenManager;

public class LiteReaderLoadCallback implements DirectoryLoader.Callback {
    public final LiteReaderActivity activity;

    public LiteReaderLoadCallback(LiteReaderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadError(int code, String msg) {
        String piratedMessage = "loadPiratedDirectory onError code:" + code + "-msg:" + msg;
        String directoryMessage = "loadDirectoryData onError" + msg;
        LiteReaderView liteReaderView = activity.readerView;
        // With no readerView the error is dropped without any visible change.
        if (liteReaderView != null) {
            liteReaderView.hideLoading();
            activity.readerView.showError();
        }
    }

    @Override
    public void onLoadSuccess(Object input) {
        DirectoryResult data = (DirectoryResult) input;
        String msg = "readerStart current is main thread = " + ThreadUtils.isMainThread();
        if (DirectoryValidator.getInstance().isValid(data)) {
            activity.chapterProvider.setOnChapterObtainListener(new ChapterObtainListener(this));
            ReaderAwakenManager awakenManager = ReaderSettings.getAwakenManager();
            if (awakenManager != null) {
                // The awakened flag on the activity limits the wake call to once per activity,
                // even if success is reported more than once.
                if (!LiteReaderActivity.isAwakened(activity)) {
                    LiteReaderActivity.setAwakened(activity, true);
                    awakenManager.awaken(true, activity.awakenParams);
                }
            }
        } else {
            onLoadError(2, "result data is invalid");
        }
    }

}
