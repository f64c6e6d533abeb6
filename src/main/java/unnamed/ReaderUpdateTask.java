/*
 * Task that asks the activity's reader view to update the range from the start index to the end
 * index. It does nothing if the view is null when the task runs.
 */
package unnamed;

import com.baidu.searchbox.reader.litereader.view.LiteReaderActivity;
import com.baidu.searchbox.reader.litereader.view.LiteReaderView;

public class ReaderUpdateTask implements Runnable {
    public final int startIndex;

    public final int endIndex;

    public final LiteReaderActivity activity;

    public ReaderUpdateTask(LiteReaderActivity activity, int startIndex, int endPageIndex) {
        this.activity = activity;
        this.startIndex = startIndex;
        this.endIndex = endPageIndex;
    }

    @Override
    public void run() {
        // The view is read at run time, not at construction, so the check covers a view created or
        // cleared while the task waited.
        LiteReaderView view = this.activity.readerView;
        if (view != null) {
            view.updateRange(this.startIndex, this.endIndex);
        }
    }
}
