/*
 * Runnable that calls LiteReaderActivity.onStartTask for the held activity whenever whatever runs
 * it invokes run.
 */
package unnamed;

import com.baidu.searchbox.reader.litereader.view.LiteReaderActivity;

public class LiteReaderStartTask implements Runnable {

    public final LiteReaderActivity activity;
    public LiteReaderStartTask(LiteReaderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        LiteReaderActivity.onStartTask(activity);
    }

}
